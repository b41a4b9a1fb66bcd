package app.focus;

import nodes.TreeNode;

/**
 * A node of the focus tree: its parent, whether it takes focus and whether it has it (state); the
 * kinds of nodes under it are its kindSet.
 */
public class TraversalNode extends TreeNode {
    public TraversalNode parent;
    public boolean focusable;
    public boolean state;

    /** Focus stays only with a node that is attached and takes focus. */
    public void refreshState() {
        state = state && attached && focusable;
    }

    /** What the node read has changed: its focus is looked at again. */
    public void notifyChange() {
        refreshState();
    }
}
