/*
 * Element subtype carrying a shared constant, set to zero when the interface initializes.
 */
package app.coroutine;

public interface ContextDefaults extends Element {
    int defaultValue = initDefaultValue();

    static int initDefaultValue() {
        return 0;
    }
}
