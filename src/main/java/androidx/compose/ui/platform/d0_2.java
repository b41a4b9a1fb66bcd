package androidx.compose.ui.platform;

import kotlin.jvm.functions.Function0;

/** Reports a watched scroll to its delegate. */
public final class d0_2 implements Function0<Object> {
    public final e0_2 delegate;
    public final w1_2 scope;

    public d0_2(e0_2 delegate, w1_2 scope) {
        this.delegate = delegate;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        return delegate.F.invoke(scope);
    }
}
