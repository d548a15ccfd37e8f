/*
 * A named stream server url with its position; it is Serializable, so it can be put in a Bundle or
 * an Intent extra.
 */
package com.zambianewsapp.app.model.streaming;

import java.io.Serializable;

public class Server implements Serializable {
    public String name;
    public String url;
    public int position;

    public Server(String name, String url, int position) {
        this.name = name;
        this.url = url;
        this.position = position;
    }
}
