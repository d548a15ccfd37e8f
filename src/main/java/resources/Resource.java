/*
 * A resource is an ordered list of items, each with a title, a url and a list of servers. An item
 * prints as its title alone.
 */
package resources;

import com.zambianewsapp.app.model.streaming.Server;

import java.util.List;

public class Resource {
    public final List<Item> items;

    public Resource(List<Item> items) {
        this.items = items;
    }

    /**
     * Empty means the list has no items; a null list throws a NullPointerException here instead.
     */
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public static final class Item {
        public final String title;
        public final String url;
        public final List<Server> servers;

        public Item(String title, String url, List<Server> servers) {
            this.title = title;
            this.url = url;
            this.servers = servers;
        }

        @Override
        public String toString() {
            return title;
        }
    }
}
