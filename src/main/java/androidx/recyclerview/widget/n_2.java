package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.internal.ClippableRoundedCornerLayout;

import app.binding.ToolbarTransitionHelper;

/** Hides the panel's buttons while it opens (shows them while it closes), and leaves them as it ends up. */
public final class n_2 extends AnimatorListenerAdapter {
    private final ToolbarTransitionHelper helper;
    private final boolean opening;

    public n_2(ToolbarTransitionHelper helper, boolean opening) {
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
