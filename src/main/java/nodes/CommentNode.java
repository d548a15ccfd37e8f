/*
 * A tree node that holds comment data and returns that data unchanged from text().
 */
package nodes;

public final class CommentNode extends Node {
    private final String data;

    public CommentNode(String data) {
        this.data = data;
    }

    public String text() {
        return data;
    }
}
