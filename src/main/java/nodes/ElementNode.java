package nodes;

public final class ElementNode extends Node {
    public final String tag;

    public ElementNode(String tag) {
        this.tag = tag;
    }

    /** The element's own text: a line break for br, nothing for others (their text is in their children). */
    public String text() {
        return "br".equals(tag) ? "\n" : "";
    }
}
