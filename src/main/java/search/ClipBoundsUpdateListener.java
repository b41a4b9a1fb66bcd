/*
 * On each animation frame, works out a corner radius between two fixed radii from the animated
 * fraction. It then clips the helper's card container to one fixed rectangle with that radius on
 * every corner. The cast assumes the card container is a ClippableRoundedCornerLayout.
 */
package search;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

import app.binding.ToolbarTransitionHelper;

/** Clips the panel's card to the animated bounds, its corners going from one radius to the other. */
public final class ClipBoundsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final ToolbarTransitionHelper helper;
    private final float fromRadius;
    private final float toRadius;
    /**
     * The same Rect is passed on every frame, so the clip area stays put while only the radius
     * changes.
     */
    private final Rect bounds;

    public ClipBoundsUpdateListener(ToolbarTransitionHelper helper, float fromRadius, float toRadius, Rect bounds) {
        this.helper = helper;
        this.fromRadius = fromRadius;
        this.toRadius = toRadius;
        this.bounds = bounds;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For example, going from 0 to 24 at fraction 0.25 gives 6. The one value fills all eight
        // entries, so all corners round alike.
        float radius = fromRadius + (toRadius - fromRadius) * animation.getAnimatedFraction();
        ((ClippableRoundedCornerLayout) helper.cardContainer).updateClipBoundsAndCornerRadii(bounds,
                new float[] {radius, radius, radius, radius, radius, radius, radius, radius});
    }
}
