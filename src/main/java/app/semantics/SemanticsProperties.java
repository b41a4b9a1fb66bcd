package app.semantics;

/** The accessibility properties the app's copies set. */
public final class SemanticsProperties {
    public static final SemanticsKey INDEX = new SemanticsKey("IndexForKey");

    private SemanticsProperties() {
    }
}
