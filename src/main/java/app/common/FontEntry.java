package app.common;

/** A loaded typeface, and whether it may still be used from the cache. */
public final class FontEntry implements FontResult {
    public final Object typeface;
    public final boolean valid;

    public FontEntry(Object typeface, boolean valid) {
        this.typeface = typeface;
        this.valid = valid;
    }
}
