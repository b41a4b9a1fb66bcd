/*
 * Collects alignment line values into result, keeping the largest value when several nodes report
 * the same line.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import app.layout.AlignmentLine;

/** Gathers the alignment lines of a node's children, each at its largest value. */
public final class AlignmentCollector {
    public final OwnerNode root;
    public final HashMap<AlignmentLine, Integer> result = new HashMap<>();

    public AlignmentCollector(OwnerNode root) {
        this.root = root;
    }

    public static void merge(AlignmentCollector collector, AlignmentLine line, int value, ComposeHost node) {
        // Map.merge with Math::max keeps the larger value: merging 12 and then 8 for one line
        // leaves 12.
        collector.result.merge(line, value, Math::max);
    }

    public Map<AlignmentLine, Integer> alignmentsOf(ComposeHost node) {
        return node.alignments;
    }

    public int valueOf(ComposeHost node, AlignmentLine line) {
        // The stored Integer is unboxed, so a line the node does not have throws a
        // NullPointerException.
        return node.alignments.get(line);
    }
}
