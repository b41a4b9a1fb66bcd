package helpers;

import android.widget.ImageButton;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.internal.ToolbarUtils;

/** A toolbar's menu view and navigation button. */
public final class Checks {
    private Checks() {
    }

    public static ActionMenuView getActionMenuView(Toolbar toolbar) {
        return ToolbarUtils.getActionMenuView(toolbar);
    }

    public static ImageButton getNavigationIconButton(Toolbar toolbar) {
        return ToolbarUtils.getNavigationIconButton(toolbar);
    }
}
