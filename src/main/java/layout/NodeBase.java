package layout;

import nodes.TreeNode;

/** A modifier node that is told when the changes made to it have been applied. */
public class NodeBase extends TreeNode {
    /** Whether it has changes still to take in. */
    public boolean changed;

    public void update() {
        changed = false;
    }
}
