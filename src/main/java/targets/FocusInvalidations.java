package targets;

import java.util.LinkedHashSet;

import app.focus.TraversalNode;

/**
 * The focus nodes waiting to be brought up to date: nodes whose focus properties changed, the
 * nodes that listen for focus events, and the focus targets found under them.
 */
public final class FocusInvalidations {
    public final LinkedHashSet<Object> pendingNodes = new LinkedHashSet<>();
    public final LinkedHashSet<Object> pendingEntries = new LinkedHashSet<>();
    public final LinkedHashSet<TraversalNode> pendingTargets = new LinkedHashSet<>();
}
