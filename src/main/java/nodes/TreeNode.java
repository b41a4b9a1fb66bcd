package nodes;

/**
 * A node of the modifier tree: its own kinds, the kinds of the nodes under it (kindSet), the next
 * node of its chain (child), the first nodes of the layouts under its own (children) and whether it
 * is attached.
 */
public class TreeNode {
    public int kinds;
    public int kindSet;
    public TreeNode child;
    public final java.util.ArrayList<TreeNode> children = new java.util.ArrayList<>();
    public boolean attached;

    public TreeNode getNode() {
        return this;
    }

    public boolean isAttached() {
        return attached;
    }

    public int getAggregateChildKinds() {
        return kindSet;
    }
}
