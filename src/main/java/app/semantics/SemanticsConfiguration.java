package app.semantics;

import java.util.LinkedHashMap;

/** A node's accessibility properties, by key. */
public final class SemanticsConfiguration implements SemanticsPropertyReceiver {
    public final LinkedHashMap<SemanticsKey, Object> values = new LinkedHashMap<>();
}
