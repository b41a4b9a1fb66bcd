package app.common;

/** What loading a typeface gave. */
public interface FontResult {
}
