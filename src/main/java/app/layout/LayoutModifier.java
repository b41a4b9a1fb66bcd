package app.layout;

/** A modifier that measures and places what it wraps. */
public interface LayoutModifier {
    void measure(LayoutScope scope);
}
