package app.layout;

/** Where a layout modifier measures. */
public class LayoutScope {
    public static void measure(LayoutScope scope, LayoutModifier modifier) {
        modifier.measure(scope);
    }
}
