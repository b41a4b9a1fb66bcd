/*
 * When a closing animation ends, hides the helper's card container and then its outer container.
 * For kind 1 it also resets the card's clip bounds and corner radii, so the card is not left
 * clipped to the field's shape.
 */
package search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

import app.binding.ToolbarTransitionHelper;

/** Once the panel's closing animation has ended (kind 1 into its field, 3 sliding away), the panel is hidden. */
public final class TransitionEndListener extends AnimatorListenerAdapter {
    private final ToolbarTransitionHelper helper;
    private final int kind;

    public TransitionEndListener(ToolbarTransitionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        helper.cardContainer.setVisibility(View.GONE);
        // Every kind other than 1, including 3, skips the reset.
        if (kind == 1) {
            ((ClippableRoundedCornerLayout) helper.cardContainer).resetClipBoundsAndCornerRadii();
        }
        helper.container.setVisibility(View.GONE);
    }
}
