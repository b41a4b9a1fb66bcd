/*
 * Binds one scope to one delegate as a function with no arguments; each invoke() passes that same
 * scope to the delegate's onScrollChanged and returns what it returns.
 */
package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function0;

/** Reports a watched scroll to its delegate. */
public final class ScrollChangeReporter implements Function0<Object> {
    public final ComposeAccessibilityDelegate delegate;
    public final ScrollObservationScope scope;

    public ScrollChangeReporter(ComposeAccessibilityDelegate delegate, ScrollObservationScope scope) {
        this.delegate = delegate;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        return delegate.onScrollChanged.invoke(scope);
    }
}
