/*
 * Handles the result of a font load for a chip in one of two modes chosen by kind. Kind 0 targets
 * a Chip: when a font arrives, it reapplies the chip's text and requests layout and a redraw, and
 * a failed load does nothing. Any other kind targets a TextStateHelper. It marks the helper dirty
 * and, if callbackRef still returns a delegate, tells that ChipDrawable its text size changed and
 * redraws it.
 */
package app.ui.chips;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

import helpers.TextStateHelper;

public final class ChipFontCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (kind) {
            case 0:
                break;
            default:
                TextStateHelper helper = (TextStateHelper) target;
                helper.dirty = true;
                TextDrawableHelper.TextDrawableDelegate callback = helper.callbackRef.get();
                if (callback != null) {
                    // The delegate must be a ChipDrawable, or this cast throws.
                    ChipDrawable drawable = (ChipDrawable) callback;
                    drawable.onTextSizeChange();
                    drawable.invalidateSelf();
                }

                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeFace, boolean loadedSync) {
        final int type = this.kind;
        Object target = this.target;
        switch (type) {
            case 0:
                Chip chip = (Chip) target;
                // The text is reapplied and the layout requested so the chip is measured again
                // with the new typeface. The chip's own TextView draws its text.
                chip.setText(chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // A font delivered synchronously skips the update, while a failed load always runs
                // it for this kind.
                if (!loadedSync) {
                    TextStateHelper helper = (TextStateHelper) target;

                    helper.dirty = true;
                    TextDrawableHelper.TextDrawableDelegate callback = helper.callbackRef.get();
                    if (callback != null) {
                        ChipDrawable chipDrawable = (ChipDrawable) callback;

                        chipDrawable.onTextSizeChange();
                        chipDrawable.invalidateSelf();
                    }
                }
                break;
        }
    }
}
