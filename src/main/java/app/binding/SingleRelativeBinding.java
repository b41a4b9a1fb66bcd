/*
 * Keeps only a RelativeLayout container out of the views it is given.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class SingleRelativeBinding {
    @NonNull
    public final RelativeLayout containerView;

    /**
     * The LinearLayout and the int are accepted but not stored, so containerView is the only view
     * reachable afterwards.
     */
    public SingleRelativeBinding(
            @NonNull LinearLayout unusedRoot,
            @NonNull RelativeLayout containerView,
            int unused) {
        this.containerView = containerView;
    }
}
