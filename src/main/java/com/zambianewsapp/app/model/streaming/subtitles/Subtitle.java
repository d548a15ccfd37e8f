/*
 * An empty model class with no fields or behavior.
 */
package com.zambianewsapp.app.model.streaming.subtitles;

public class Subtitle {
}
