package app.core;

import kotlin.jvm.functions.Function1;

/** A one-argument function (Kotlin's Function1). */
public interface ActionCallback extends Function1<Object, Object> {
}
