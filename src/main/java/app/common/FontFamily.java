package app.common;

import androidx.appcompat.widget.b0_2;

/** A family of fonts and the cache of the typefaces loaded from it. */
public final class FontFamily {
    public final b0_2 cache;

    public FontFamily(b0_2 cache) {
        this.cache = cache;
    }
}
