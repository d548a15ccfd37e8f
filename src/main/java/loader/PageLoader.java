/*
 * Fetches a URL as UTF-8 text, parses it with the overridable read, and hands exactly one result
 * to the listener: the parsed Resource or null. load runs fetch on the calling thread, so callers
 * must call it off the UI thread. Subclasses such as ConfigLoader replace only read.
 */
package loader;

import com.zambianewsapp.app.model.streaming.Server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import resources.Resource;
import results.ResultListener;

/** GETs a JSON array of {title, url, servers: [{name, url, position}]}; a failed load reports null. */
public class PageLoader {
    public void load(String url, ResultListener listener) {
        Resource resource = null;
        // Any exception from fetch or read, such as a network failure or a malformed element,
        // leaves resource null, so a partly parsed list is never delivered.
        try {
            resource = read(fetch(url));
        } catch (Exception e) {
            // reported as null below
        }
        // Called on the thread that called load, whether or not the load succeeded.
        listener.onResult(resource);
    }

    protected Resource read(String body) throws JSONException {
        JSONArray array = new JSONArray(body);
        List<Resource.Item> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws when an element is not an object, which fails the whole load.
            JSONObject item = array.getJSONObject(i);
            List<Server> servers = new ArrayList<>();
            // servers is optional; a missing array gives the item an empty list. Missing fields
            // fall back to the defaults of optString and optInt.
            JSONArray given = item.optJSONArray("servers");
            for (int j = 0; given != null && j < given.length(); j++) {
                JSONObject server = given.getJSONObject(j);
                servers.add(new Server(server.optString("name"), server.optString("url"), server.optInt("position")));
            }
            items.add(new Resource.Item(item.optString("title"), item.optString("url"), servers));
        }
        return new Resource(items);
    }

    /** GETs the page at url as text; runs off the UI thread. */
    public static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // readAllBytes reads to the end of the stream, so the whole body is held in memory.
            // try-with-resources closes the stream even when reading fails.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
