package app.graphics;

/** Keeps an alpha within 0 to 255. */
public final class AlphaHelper {
    private AlphaHelper() {
    }

    public static int clamp(int alpha) {
        return Math.max(0, Math.min(255, alpha));
    }
}
