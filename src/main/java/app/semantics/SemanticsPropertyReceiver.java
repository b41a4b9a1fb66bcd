package app.semantics;

/** Something that takes accessibility properties. */
public interface SemanticsPropertyReceiver {
}
