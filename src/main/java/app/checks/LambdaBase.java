package app.checks;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda base class of the given arity. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
