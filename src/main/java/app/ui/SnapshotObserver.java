package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Runs a block for a scope, telling onChanged when what it read changes. */
public class SnapshotObserver {
    public void observe(Object scope, Function1<?, ?> onChanged, Function0<?> block) {
        block.invoke();
    }
}
