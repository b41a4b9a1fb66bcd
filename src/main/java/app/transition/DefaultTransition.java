/*
 * Captures each view's visibility and left and top position before and after a change, then picks
 * one animator for each pair. A view that becomes visible fades in, a view that stays visible but
 * moved slides from its old place, and any other case gets no animator.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * The transition used when none is given: a view that comes into sight fades in, and a view that
 * moves slides from where it was.
 */
public final class DefaultTransition extends Transition {

    @Override
    public void captureStartValues(TransitionValues values) {
        capture(values);
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        capture(values);
    }

    /**
     * Both capture calls store boxed Integers under "visibility", "left" and "top", and
     * createAnimator casts them back, so the keys here and there must match.
     */
    private static void capture(TransitionValues values) {
        values.values.put("visibility", values.view.getVisibility());
        values.values.put("left", values.view.getLeft());
        values.values.put("top", values.view.getTop());
    }

    @Override
    public Animator createAnimator(ViewGroup root, TransitionValues start, TransitionValues end) {
        // A view that is not visible at the end gets no animator.
        if (end == null || !Integer.valueOf(View.VISIBLE).equals(end.values.get("visibility"))) {
            return null;
        }
        View view = end.view;
        // No start values, as for a newly added view, or a start state that was not visible, means
        // the view fades from alpha 0 to 1.
        if (start == null || !Integer.valueOf(View.VISIBLE).equals(start.values.get("visibility"))) {
            return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        }
        // The offset is old minus new: left going from 100 to 40 gives dx 60, so the view starts
        // 60 pixels right and slides back to 0.
        int dx = (Integer) start.values.get("left") - (Integer) end.values.get("left");
        int dy = (Integer) start.values.get("top") - (Integer) end.values.get("top");
        if (dx == 0 && dy == 0) {
            return null;
        }
        AnimatorSet slide = new AnimatorSet();
        slide.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, dx, 0f),
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, dy, 0f));
        return slide;
    }
}
