package app.ui;

import java.util.HashMap;

import app.layout.AlignmentLine;

/** A layout node: its parent, the node drawn over it, whether its layer is to be redrawn, and its alignment lines. */
public class ComposeHost {
    /** What a callback is given to ask its node to update. */
    public static final Object UPDATE_CALLBACK = new Object();

    public ComposeHost parent;
    /** The node drawn next, over this one. */
    public ComposeHost next;
    /** Whether its layer must be drawn again. */
    public boolean layerInvalid;
    public final HashMap<AlignmentLine, Integer> alignments = new HashMap<>();

    public void invalidateLayer() {
        layerInvalid = true;
    }
}
