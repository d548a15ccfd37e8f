package loader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import resources.Resource;
import results.ResultListener;

/** GETs a JSON array of {title, url}; a failed load reports null. */
public class PageLoader {
    public void load(String url, ResultListener listener) {
        Resource resource = null;
        try {
            try (InputStream in = new URL(url).openStream()) {
                resource = read(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            // reported as null below
        }
        listener.onResult(resource);
    }

    protected Resource read(String body) throws JSONException {
        JSONArray array = new JSONArray(body);
        List<Resource.Item> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            items.add(new Resource.Item(item.optString("title"), item.optString("url")));
        }
        return new Resource(items);
    }
}
