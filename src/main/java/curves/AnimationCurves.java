/*
 * Holds two interpolator instances as shared constants, so animations reuse them instead of
 * building new ones. Each maps an animation's elapsed fraction to its progress.
 */
package curves;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** The interpolators the search panel's animations use. */
public final class AnimationCurves {
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * No instances are made; only the constants are used.
     */
    private AnimationCurves() {
    }
}
