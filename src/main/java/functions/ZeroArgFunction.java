package functions;

import kotlin.jvm.functions.Function0;

/** A function without arguments (Kotlin's Function0). */
public interface ZeroArgFunction extends Function0<Object> {
}
