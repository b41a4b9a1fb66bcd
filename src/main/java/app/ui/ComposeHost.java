package app.ui;

import java.util.HashMap;

import app.layout.AlignmentLine;

/** A layout node: its parent and its alignment lines. */
public class ComposeHost {
    public ComposeHost parent;
    public final HashMap<AlignmentLine, Integer> alignments = new HashMap<>();
}
