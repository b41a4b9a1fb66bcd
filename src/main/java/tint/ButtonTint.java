/*
 * Static methods that read and set a compound button's button tint list through
 * CompoundButtonCompat.
 */
package tint;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

/** The tint of a compound button's button drawable. */
public final class ButtonTint {
    /**
     * Private, so the class is only used through its static methods.
     */
    private ButtonTint() {
    }

    public static ColorStateList getTintList(CompoundButton button) {
        return CompoundButtonCompat.getButtonTintList(button);
    }

    public static void setTintList(CompoundButton button, ColorStateList tint) {
        CompoundButtonCompat.setButtonTintList(button, tint);
    }
}
