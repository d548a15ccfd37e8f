/*
 * Turns a config body into a Resource with one item per top-level JSON name, reusing PageLoader's
 * fetch and its null-on-failure reporting.
 */
package loader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import resources.Resource;

/** GETs config.json, a JSON object of names and values: one item {name, value} each, an array or a number by its JSON text. */
public class ConfigLoader extends PageLoader {
    @Override
    protected Resource read(String body) throws JSONException {
        JSONObject config = new JSONObject(body);
        List<Resource.Item> items = new ArrayList<>();
        for (Iterator<String> names = config.keys(); names.hasNext(); ) {
            String name = names.next();
            // toString gives nested objects and arrays as their JSON text and numbers in decimal
            // form. The items carry no servers, and List.of() is immutable.
            items.add(new Resource.Item(name, config.get(name).toString(), List.of()));
        }
        return new Resource(items);
    }
}
