/*
 * A tree node carrying a fixed string, which text() returns as it was given.
 */
package nodes;

public final class TextNode extends Node {
    private final String text;

    public TextNode(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }
}
