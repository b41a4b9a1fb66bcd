package app.ui.chips;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import storage.AlarmStorage;
import helpers.TextStateCallback;
import helpers.TextStateHelper;

/**
 * Kind 0 targets a Chip. Every other kind targets a TextStateHelper.
 */
public final class ChipFontCallback extends AlarmStorage {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoadFailed(int reason) {
        switch (kind) {
            case 0:
                // A Chip ignores a failed load and keeps its current text.
                break;
            default:
                TextStateHelper helper = (TextStateHelper) target;
                // A failed load still marks the text state dirty and redraws, as an asynchronous
                // load does.
                helper.dirty = true;
                // The callback reference may already be cleared. In that case the redraw is
                // skipped.
                TextStateCallback callback = (TextStateCallback) helper.callbackRef.get();
                if (callback != null) {
                    ChipShapeDrawable drawable = (ChipShapeDrawable) callback;
                    drawable.refreshText();
                    drawable.invalidateSelf();
                }

                break;
        }
    }

    @Override
    public final void onLoaded(Typeface typeFace, boolean loadedSync) {
        final int type = this.kind;
        Object target = this.target;
        switch (type) {
            case 0:
                Chip chip = (Chip) target;
                ChipShapeDrawable drawable = chip.h;
                // The text is reapplied and the layout requested so the chip is measured again
                // with the new typeface.
                chip.setText(drawable.drawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // Only asynchronous completion triggers the dirty flag and redraw. Synchronous
                // loads do nothing here.
                if (!loadedSync) {
                    TextStateHelper helper = (TextStateHelper) target;

                    helper.dirty = true;
                    TextStateCallback callback = (TextStateCallback) helper.callbackRef.get();
                    if (callback != null) {
                        ChipShapeDrawable chipDrawable = (ChipShapeDrawable) callback;

                        chipDrawable.refreshText();
                        chipDrawable.invalidateSelf();
                    }
                }
                break;
        }
    }
}
