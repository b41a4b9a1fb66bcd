package app.binding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

/** Hides the panel's buttons while it opens (shows them while it closes), and leaves them as it ends up. */
public final class ButtonsFadeListener extends AnimatorListenerAdapter {
    private final ToolbarTransitionHelper helper;
    private final boolean opening;

    public ButtonsFadeListener(ToolbarTransitionHelper helper, boolean opening) {
        this.helper = helper;
        this.opening = opening;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ToolbarTransitionHelper.setButtonsAlpha(helper, opening ? 0f : 1f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ToolbarTransitionHelper.setButtonsAlpha(helper, opening ? 1f : 0f);
        ((ClippableRoundedCornerLayout) helper.cardContainer).resetClipBoundsAndCornerRadii();
    }
}
