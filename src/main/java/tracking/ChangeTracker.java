package tracking;

import app.stack.ObjectStack;
import layout.LayoutNodeOwner;
import layout.NodeBase;
import nodes.TreeNode;

/**
 * The changes waiting to be applied: each layout owner and each node beside its change record, in
 * the same order.
 */
public final class ChangeTracker {
    public final ObjectStack<LayoutNodeOwner> layoutOwners = new ObjectStack<>();
    public final ObjectStack<ChangeRecord> ownerRecords = new ObjectStack<>();
    public final ObjectStack<NodeBase> nodes = new ObjectStack<>();
    public final ObjectStack<ChangeRecord> nodeRecords = new ObjectStack<>();

    /** Marks the node with the kinds the change touches; a node base is also left to take it in. */
    public static void applyChange(TreeNode node, ChangeRecord record) {
        node.kindSet |= record.kinds;
        if (node instanceof NodeBase) {
            ((NodeBase) node).changed = true;
        }
    }
}
