package layout;

import nodes.TreeNode;

/** A layout node: the chain of its modifier nodes, and whether it is to be measured again. */
public class LayoutNodeOwner {
    public final NodeChain nodeChain = new NodeChain();
    public final LayoutDelegate layoutDelegate = new LayoutDelegate();

    /** The modifier nodes of a layout, from the first. */
    public static final class NodeChain {
        public TreeNode head;
    }

    /** Whether the layout, and its look-ahead pass if it has one, are to be measured again. */
    public static final class LayoutDelegate {
        public final MeasureState measureState = new MeasureState();
        public LookaheadState lookaheadState;
    }

    public static final class MeasureState {
        public boolean isDirty;
    }

    public static final class LookaheadState {
        public boolean isLookaheadDirty;
    }
}
