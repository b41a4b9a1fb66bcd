/*
 * Radio button that can tint its button with colors derived from the Material theme. The
 * three-argument constructor wraps the context in the Material theme overlay, applies an explicit
 * button tint from the styled attributes when one is given, and records whether theme colors are
 * wanted. Attaching to a window then applies the theme-derived tint only when that flag is set and
 * no tint is present. The derived ColorStateList is built once and cached in tintList.
 */
package app.ui;

import tint.ButtonTint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.tapovan.alarm.clock.app.R;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import attrs.Styleables;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * Four state sets, matched in order against the four colors built in
     * getMaterialThemeColorsTintList; a negative id means that state must be absent.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context) {
        this(context, null);
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, com.tapovan.alarm.clock.app.R.attr.radioButtonStyle);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built from theme attributes on first use and then cached, so later theme changes do not
        // rebuild it.
        if (this.tintList == null) {
            int a02 = MaterialColors.getColor(this, com.tapovan.alarm.clock.app.R.attr.colorControlActivated);
            int a03 = MaterialColors.getColor(this, com.tapovan.alarm.clock.app.R.attr.colorOnSurface);
            int a04 = MaterialColors.getColor(this, com.tapovan.alarm.clock.app.R.attr.colorSurface);
            int[] iArr = new int[4];
            // Each color is the activated or on-surface color layered over the surface color:
            // fully for the first state set, at 54% for the second and at 38% for the last two.
            iArr[0] = MaterialColors.layer(a04, a02, 1.0f);
            iArr[1] = MaterialColors.layer(a04, a03, 0.54f);
            iArr[2] = MaterialColors.layer(a04, a03, 0.38f);
            iArr[3] = MaterialColors.layer(a04, a03, 0.38f);
            this.tintList = new ColorStateList(ENABLED_CHECKED_STATES, iArr);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors) {
            // Fills in the tint only when none is set, so a tint from the XML attribute or from a
            // caller is kept.
            if (ButtonTint.getTintList(this) == null) {
                setUseMaterialThemeColors(true);
            }
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        // Passing false clears the button tint entirely rather than restoring any earlier tint.
        ButtonTint.setTintList(this, z ? getMaterialThemeColorsTintList() : null);
    }

    public MaterialRadioButton(Context context, AttributeSet attributeSet, int i) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, i, com.tapovan.alarm.clock.app.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet, i);
        Context context2 = getContext();
        TypedArray b0 = ThemeEnforcement.obtainStyledAttributes(context2, attributeSet, Styleables.materialRadioButton, i, com.tapovan.alarm.clock.app.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 of the styleable holds an explicit button tint and index 1 the theme-colors
        // flag; the flag is only recorded here and acted on in onAttachedToWindow.
        if (b0.hasValue(0)) {
            ButtonTint.setTintList(this, MaterialResources.getColorStateList(context2, b0, 0));
        }
        this.useMaterialThemeColors = b0.getBoolean(1, false);
        // Recycle hands the TypedArray back for reuse, so it must not be read after this.
        b0.recycle();
    }
}
