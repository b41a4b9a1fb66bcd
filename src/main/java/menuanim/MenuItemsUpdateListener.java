/*
 * On each animation frame, sets the two views' alphas to values that add up to one, so the first
 * fades out as the second fades in.
 */
package menuanim;

import android.animation.ValueAnimator;
import android.view.View;

/** Fades the first menu out as the second fades in. */
public final class MenuItemsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View from;
    private final View to;

    public MenuItemsUpdateListener(View from, View to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must give Float values, or the cast throws. With values from 0 to 1, at
        // 0.25 the first view is at 0.75 alpha and the second at 0.25.
        float value = (Float) animation.getAnimatedValue();
        // Either view may be null, and then only the other one fades.
        if (from != null) {
            from.setAlpha(1f - value);
        }
        if (to != null) {
            to.setAlpha(value);
        }
    }
}
