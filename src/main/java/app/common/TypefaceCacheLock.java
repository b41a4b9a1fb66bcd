package app.common;

/** The object that the typeface cache's lookups lock on. */
public final class TypefaceCacheLock {
}
