package animation;

import android.animation.TimeInterpolator;

import com.google.android.material.internal.ReversableAnimatedValueInterpolator;

/** The interpolator as it is going forward, or as it is played back. */
public final class ReversibleInterpolator {
    private ReversibleInterpolator() {
    }

    public static TimeInterpolator of(boolean forward, TimeInterpolator interpolator) {
        return ReversableAnimatedValueInterpolator.of(forward, interpolator);
    }
}
