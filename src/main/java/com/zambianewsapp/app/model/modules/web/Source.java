/*
 * An immutable pair of a source's name and its url.
 */
package com.zambianewsapp.app.model.modules.web;

public class Source {
    public final String name;
    public final String url;

    public Source(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
