/*
 * Supplies a chip's view outline from its ChipDrawable; with no drawable, the outline gets alpha
 * 0, so it casts no visible shadow.
 */
package app.ui.chips;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The drawable is read on each call, so one set on the chip later is picked up.
        ChipDrawable drawable = (ChipDrawable) this.chip.getChipDrawable();

        if (drawable != null) {
            drawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
