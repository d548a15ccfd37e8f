/*
 * Base of a node tree in which each node owns an ordered list of children. traverse walks the tree
 * depth-first: it calls the visitor's appendNode on a node before its children and visitNode after
 * them, one depth level deeper per generation.
 */
package nodes;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.SwitchingCallback;
import traversal.NodeVisitor;

public abstract class Node {
    public final List<Node> children = new ArrayList<>();

    /**
     * Returns this node, so calls can be chained, as in parent.add(a).add(b).
     */
    public Node add(Node child) {
        children.add(child);
        return this;
    }

    public void traverse(NodeVisitor visitor, int depth) {
        visitor.appendNode(this, depth);
        for (Node child : children) {
            child.traverse(visitor, depth + 1);
        }
        visitor.visitNode(this, depth);
    }

    /** The text of this node and all below it, in document order. */
    public String wholeText() {
        StringBuilder sb = new StringBuilder();
        // The walk starts at depth 0 for this node, whatever its place in a larger tree.
        traverse(new SwitchingCallback(sb, 0), 0);
        return sb.toString();
    }
}
