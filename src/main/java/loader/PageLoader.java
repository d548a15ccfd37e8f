package loader;

import org.json.JSONArray;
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
                JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                List<Resource.Item> items = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    items.add(new Resource.Item(item.optString("title"), item.optString("url")));
                }
                resource = new Resource(items);
            }
        } catch (Exception e) {
            // reported as null below
        }
        listener.onResult(resource);
    }
}
