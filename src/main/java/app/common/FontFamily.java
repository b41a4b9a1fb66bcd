package app.common;

/** A family of fonts and the cache of the typefaces loaded from it. */
public final class FontFamily {
    public final TypefaceCache cache;

    public FontFamily(TypefaceCache cache) {
        this.cache = cache;
    }
}
