package app.ui;

import java.util.HashMap;

import app.layout.AlignmentLine;

/** A child that reports alignment lines: whether it is attached, its lines and its layout node. */
public class OwnerNode {
    public final State state = new State();
    public final ComposeHost layoutNode;
    public boolean attached;

    public OwnerNode(ComposeHost layoutNode) {
        this.layoutNode = layoutNode;
    }

    public boolean isAttached() {
        return attached;
    }

    public State state() {
        return state;
    }

    /** Takes the lines from the layout node again. */
    public void recalculate() {
        state.alignments.clear();
        state.alignments.putAll(layoutNode.alignments);
        state.dirty = false;
    }

    public ComposeHost getLayoutNode() {
        return layoutNode;
    }

    public static final class State {
        public boolean dirty = true;
        public final HashMap<AlignmentLine, Integer> alignments = new HashMap<>();
    }
}
