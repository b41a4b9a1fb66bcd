/*
 * On each frame, reads the animator's value as a Float and hands it as progress to the held
 * drawable, which is cast by kind.
 */
package updates;

import android.animation.ValueAnimator;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import animation.CrossFadeDrawable;

/** Moves an icon on with an animation's value: kind 4 a drawer arrow, 3 a cross-fade. */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Object drawable;
    private final int kind;

    public ProgressUpdateListener(Object drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        // Kind 4 is cast to DrawerArrowDrawable, and every other kind, not only 3, to
        // CrossFadeDrawable. A value that is not a Float makes the unboxing cast throw.
        if (kind == 4) {
            ((DrawerArrowDrawable) drawable).setProgress(progress);
        } else {
            ((CrossFadeDrawable) drawable).setProgress(progress);
        }
    }
}
