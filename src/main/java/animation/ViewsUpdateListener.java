/*
 * On each frame of a ValueAnimator, applies the setter to every non-null view in the array, so one
 * animation drives many views. translationYListener(...) only hands a single view to Material's
 * MultiViewUpdateListener.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.internal.MultiViewUpdateListener;

import listeners.ViewPropertySetter;

/** Sets a property of several views from one animation's value. */
public class ViewsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ViewPropertySetter setter;
    private final View[] views;

    public ViewsUpdateListener(ViewPropertySetter setter, View[] views) {
        this.setter = setter;
        this.views = views;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        for (View view : views) {
            // Null entries are skipped, so the array may hold gaps.
            if (view != null) {
                setter.set(animation, view);
            }
        }
    }

    public static ValueAnimator.AnimatorUpdateListener translationYListener(View view) {
        return MultiViewUpdateListener.translationYListener(view);
    }
}
