package app.fonts.loader;

import android.graphics.Typeface;

/** What loading a font family gave: the typeface, or the status code (0 with a typeface). */
public final class FontResult implements app.common.FontResult {
    public final Typeface typeface;
    public final int result;

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public FontResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
