package text;

import androidx.core.content.res.ResourcesCompat;

/** Holds the callback that a loaded font is handed to. */
public class FontCallbackHolder {
    public final ResourcesCompat.FontCallback listener;

    public FontCallbackHolder(ResourcesCompat.FontCallback listener) {
        this.listener = listener;
    }
}
