/*
 * Both callbacks receive the node together with its depth in the tree.
 */
package traversal;

import nodes.Node;

/** Called for each node of a tree: appendNode on the way down, visitNode on the way back. */
public interface NodeVisitor {
    void appendNode(Node node, int depth);

    void visitNode(Node node, int depth);
}
