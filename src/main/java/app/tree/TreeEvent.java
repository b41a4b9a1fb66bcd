package app.tree;

/** A node met while walking a tree. */
public final class TreeEvent {
}
