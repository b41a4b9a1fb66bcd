package helpers;

import app.focus.TraversalNode;
import layout.NodeBase;

/** Steps of composed content that its lambdas share. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** The value the holder makes when first asked for it. */
    public static Object resolve(LazyHolder holder) {
        return holder.value.getValue();
    }

    /** A focus event node over several focus targets takes their state in again. */
    public static void handleMultipleTargets(Object entry) {
        if (entry instanceof NodeBase) {
            ((NodeBase) entry).changed = true;
        }
    }

    /** The focus nodes above the target look at their focus again. */
    public static void dispatchUpdate(TraversalNode node) {
        for (TraversalNode parent = node.parent; parent != null; parent = parent.parent) {
            parent.refreshState();
        }
    }
}
