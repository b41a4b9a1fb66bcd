package app.semantics;

/** A whole number held as an object. */
public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
