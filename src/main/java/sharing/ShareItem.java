/*
 * A serializable title and URL pair; text gives the title, a line break, then the URL.
 */
package sharing;

import java.io.Serializable;

public class ShareItem implements Serializable {
    public final String title;
    public final String url;

    public ShareItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String text() {
        return title + "\n" + url;
    }
}
