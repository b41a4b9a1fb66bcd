package helpers;

import java.lang.ref.WeakReference;

import com.google.android.material.internal.TextDrawableHelper;

/** The text state of a drawable that draws text: whether its size must be measured again, and the drawable. */
public class TextStateHelper {
    public boolean dirty = true;
    public final WeakReference<TextDrawableHelper.TextDrawableDelegate> callbackRef;

    public TextStateHelper(TextDrawableHelper.TextDrawableDelegate callback) {
        this.callbackRef = new WeakReference<>(callback);
    }
}
