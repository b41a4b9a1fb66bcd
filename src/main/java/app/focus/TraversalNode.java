package app.focus;

/** A node of the focus tree: its parent, the kinds of nodes under it, and whether it takes focus. */
public class TraversalNode {
    public TraversalNode parent;
    public int kindSet;
    public boolean focusable;
}
