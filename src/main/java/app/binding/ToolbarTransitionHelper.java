/*
 * Builds and starts the animations that move a search panel between a search field (targetView)
 * and its full layout. The panel constructor copies the panel's views into fields and wraps the
 * card in a ContainerBackHelper. setTargetView supplies the field whose bounds the offsets are
 * measured from. startTransition then picks a path. With a target, createOpenAnimator combines
 * clip-bounds, fade, translation and scale animators built from the offset helpers; without one,
 * createSheetSlideAnimator slides the card by its height. Most pieces last 300 ms opening and 250
 * ms closing, and each passes the opening flag to ReversibleInterpolator.of.
 */
package app.binding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.internal.TouchObserverFrameLayout;

import android.animation.RectEvaluator;

public final class ToolbarTransitionHelper {

    /**
     * Holds a ContainerBackHelper when built from a panel; createOpenAnimator casts it to that
     * type, so only a panel-built instance can run that method.
     */
    public final Object sharedState;
    /**
     * Left null by the panel constructor and not written anywhere in this class afterwards.
     */
    public Object animationState;
    public final ViewGroup container;
    public final View contentView;
    public final ViewGroup cardContainer;
    public final View sheetView;
    public final ViewGroup frameLayout;
    public final ViewGroup appBarLayout;
    public final ViewGroup toolbarLayout;
    public final ViewGroup actionBarLayout;
    public final TextView titleView;
    public final View editField;
    public final View backButton;
    public final View titleBar;
    /**
     * Not final because setTargetView replaces it. startTransition chooses its path on whether it
     * is null, and every offset helper casts it to search.SearchField.
     */
    public View targetView;

    /**
     * Stores each view under a field whose name differs from the parameter, e.g.
     * fullScreenHyperLink goes to targetView and menu to animationState; nothing is created.
     */
    public ToolbarTransitionHelper(LinearLayout container, LinearLayout backgroundContainer,
                                   RelativeLayout appBarContainer, RecyclerView bottomNavView,
                                   TextView s, RelativeLayout searchLayout,
                                   RelativeLayout searchBar, LinearLayout sheetLayout,
                                   ImageView fullScreenHyperLink, TextView tabLayout,
                                   RelativeLayout contentFrame, LinearLayout viewPager,
                                   TextView fullScreenToolbar, TextView folderName,
                                   TextView menu) {
        this.container = container;
        this.contentView = backgroundContainer;
        this.appBarLayout = appBarContainer;
        this.backButton = bottomNavView;
        this.titleView = s;
        this.toolbarLayout = searchLayout;
        this.actionBarLayout = searchBar;
        this.cardContainer = sheetLayout;
        this.targetView = fullScreenHyperLink;
        this.titleBar = tabLayout;
        this.editField = contentFrame;
        this.frameLayout = viewPager;
        this.sheetView = fullScreenToolbar;
        this.sharedState = folderName;
        this.animationState = menu;
    }

    /**
     * Copies the panel's child views into the fields and wraps the card container in a
     * ContainerBackHelper. targetView stays null, so setTargetView must run first for
     * startTransition to take the search-field path.
     */
    public ToolbarTransitionHelper(search.SearchPanel container) {
        this.container = container;
        contentView = container.backgroundView;
        cardContainer = container.rootLayout;
        frameLayout = container.headerLayout;
        appBarLayout = container.toolbarContainer;
        toolbarLayout = container.toolbar;
        actionBarLayout = container.placeholderToolbar;
        titleView = container.prefixText;
        editField = container.inputText;
        backButton = container.clearButton;
        titleBar = container.divider;
        sheetView = container.contentContainer;
        sharedState = new backhelper.ContainerBackHelper((ClippableRoundedCornerLayout) cardContainer);
    }

    /**
     * Applies one alpha to the clear button, the divider and the content container together. The
     * toolbar's action menu only follows when the panel animates menu items, and only if the
     * toolbar has a menu view.
     */
    public static void setButtonsAlpha(ToolbarTransitionHelper helper, float alpha) {
        ((ImageButton) helper.backButton).setAlpha(alpha);
        helper.titleBar.setAlpha(alpha);
        ((TouchObserverFrameLayout) helper.sheetView).setAlpha(alpha);
        if (((search.SearchPanel) helper.container).animatesMenuItems) {
            View view =
                    ToolbarUtils.getActionMenuView((Toolbar) helper.toolbarLayout);
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    /**
     * Returns at once if the toolbar has no navigation button. DrawableCompat.unwrap strips a
     * compat wrapper so the instanceof checks below see the real drawable. When the panel animates
     * the icon, each matching drawable gets a 0 to 1 animator added to the given set; otherwise
     * its progress is set to 1 at once.
     */
    public final void addIconAnimations(AnimatorSet animatorSet) {
        ImageView view =
                ToolbarUtils.getNavigationIconButton((Toolbar) toolbarLayout);
        if (view == null) {
            return;
        }
        Drawable drawable = DrawableCompat.unwrap(view.getDrawable());
        if (((search.SearchPanel) container).animatesNavigationIcon) {
            // Each matching check adds its own animator, played together with whatever the set
            // already holds.
            if (drawable instanceof DrawerArrowDrawable) {
                DrawerArrowDrawable drawerArrowDrawable = (DrawerArrowDrawable) drawable;
                ValueAnimator navigationIconAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                navigationIconAnimator.addUpdateListener(new updates.ProgressUpdateListener(drawerArrowDrawable, 4));
                animatorSet.playTogether(navigationIconAnimator);
            }
            if (drawable instanceof animation.CrossFadeDrawable) {
                animation.CrossFadeDrawable dismissAllDrawable = (animation.CrossFadeDrawable) drawable;
                ValueAnimator navigationIconAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
                navigationIconAnimator.addUpdateListener(new updates.ProgressUpdateListener(dismissAllDrawable, 3));
                animatorSet.playTogether(navigationIconAnimator);
            }
        } else {
            // Without animation the icons jump straight to their final state
            if (drawable instanceof DrawerArrowDrawable) {
                DrawerArrowDrawable drawerArrowDrawable = (DrawerArrowDrawable) drawable;
                if (drawerArrowDrawable.getProgress() != 1.0F) {
                    drawerArrowDrawable.setProgress(1.0F);
                }
            }
            if (drawable instanceof animation.CrossFadeDrawable) {
                ((animation.CrossFadeDrawable) drawable).setProgress(1.0F);
            }
        }
    }

    /**
     * Moves the toolbar's navigation button and action menu from the search field's position back
     * to their own. Each gets a horizontal animator from its start or end offset to 0 and a
     * vertical one from the center offset to 0. Missing views are skipped, so a toolbar with
     * neither yields an empty set that still carries a duration and an interpolator.
     */
    public final AnimatorSet createToolbarAnimator(boolean opening) {
        AnimatorSet toolbarAnimatorSet = new AnimatorSet();
        Toolbar toolbarLayout = (Toolbar) this.toolbarLayout;

        ImageButton navigationButton = ToolbarUtils.getNavigationIconButton(toolbarLayout);
        if (navigationButton != null) {
            // E.g. a search field with left 24 and start padding 8, and a button with no start
            // margin, gives 24 - 0 + 8 = 32, so this animator runs from 32 to 0.
            ValueAnimator translationAnimator =
                    ValueAnimator.ofFloat(getStartOffset(navigationButton), 0.0F);
            translationAnimator.addUpdateListener(
                    new animation.ViewsUpdateListener(
                            new listeners.ViewPropertySetter(11), new View[]{navigationButton}));
            ValueAnimator translationAnimator2 =
                    ValueAnimator.ofFloat(getVerticalCenterOffset(), 0.0F);
            translationAnimator2.addUpdateListener(
                    animation.ViewsUpdateListener.translationYListener(navigationButton));
            toolbarAnimatorSet.playTogether(translationAnimator, translationAnimator2);
        }

        ActionMenuView menuView =
                ToolbarUtils.getActionMenuView(toolbarLayout);
        if (menuView != null) {
            ValueAnimator translationAnimator =
                    ValueAnimator.ofFloat(getEndOffset(menuView), 0.0F);
            translationAnimator.addUpdateListener(
                    new animation.ViewsUpdateListener(
                            new listeners.ViewPropertySetter(11), new View[]{menuView}));
            ValueAnimator translationAnimator2 =
                    ValueAnimator.ofFloat(getVerticalCenterOffset(), 0.0F);
            translationAnimator2.addUpdateListener(
                    animation.ViewsUpdateListener.translationYListener(menuView));
            toolbarAnimatorSet.playTogether(translationAnimator, translationAnimator2);
        }

        // AnimatorSet.setDuration applies to every child and overrides the durations they had.
        toolbarAnimatorSet.setDuration(opening ? 300L : 250L);
        toolbarAnimatorSet.setInterpolator(animation.ReversibleInterpolator.of(opening, curves.AnimationCurves.FAST_OUT_SLOW_IN_INTERPOLATOR));
        return toolbarAnimatorSet;
    }

    /**
     * Builds the full panel transition from the parts below, plays them together and attaches
     * ButtonsFadeListener with the same opening flag; startTransition calls it with false.
     */
    public final AnimatorSet createOpenAnimator(boolean opening) {
        AnimatorSet openCloseAnimatorSet = new AnimatorSet();
        // Icon and toolbar item animations only run while no animation state is held
        if ((AnimatorSet) animationState == null) {
            AnimatorSet iconAnimator = new AnimatorSet();
            addIconAnimations(iconAnimator);
            iconAnimator.setDuration(opening ? 300L : 250L);
            iconAnimator.setInterpolator(
                    animation.ReversibleInterpolator.of(opening, curves.AnimationCurves.FAST_OUT_SLOW_IN_INTERPOLATOR));
            openCloseAnimatorSet.playTogether(iconAnimator, createToolbarAnimator(opening));
        }

        // The background animator uses a linear curve when opening and fast-out-slow-in when
        // closing.
        Interpolator contentInterpolator =
                opening ? curves.AnimationCurves.LINEAR_INTERPOLATOR : curves.AnimationCurves.FAST_OUT_SLOW_IN_INTERPOLATOR;

        ValueAnimator contentAlphaAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        contentAlphaAnimator.setDuration(opening ? 300L : 250L);
        contentAlphaAnimator.setInterpolator(
                animation.ReversibleInterpolator.of(opening, contentInterpolator));

        contentAlphaAnimator.addUpdateListener(
                new animation.ViewsUpdateListener(new listeners.ViewPropertySetter(13), new View[]{contentView}));

        // The back helper may supply bounds captured earlier; when it has none, each side falls
        // back to a computed rectangle below.
        backhelper.ContainerBackHelper cornerManager = (backhelper.ContainerBackHelper) sharedState;
        Rect openedCardBounds = cornerManager.getInitialHideToClipBounds();
        Rect closedCardBounds = cornerManager.getInitialHideFromClipBounds();

        // Fallback for the opened side: the panel's own left, top, right and bottom.
        if (openedCardBounds == null) {
            View panel = (search.SearchPanel) container;
            openedCardBounds = new Rect(panel.getLeft(), panel.getTop() + 0,
                    panel.getRight(), panel.getBottom() + 0);
        }
        // Fallback for the closed side: clip bounds computed from the card and the search field.
        if (closedCardBounds == null) {
            closedCardBounds = uiutil.SearchPanelGeometry.computeClipBounds(
                    (ClippableRoundedCornerLayout) cardContainer, (search.SearchField) targetView);
        }

        // Given to RectEvaluator as its reuse rectangle, so each frame writes into this one Rect
        // instead of allocating; ClipBoundsUpdateListener receives the same instance.
        Rect currentBounds = new Rect(closedCardBounds);

        float targetCornerRadius =
                ((search.SearchField) targetView).getCornerSize();
        // Takes the larger of the card's current corner radius and the helper's expanded corner
        // size.
        float startCornerRadius = Math.max(uiutil.SearchPanelGeometry.cornerRadius((ClippableRoundedCornerLayout) cardContainer),
                cornerManager.getExpandedCornerSize());

        ValueAnimator cardBoundsAnimator =
                ValueAnimator.ofObject(new RectEvaluator(currentBounds), closedCardBounds,
                        openedCardBounds);
        cardBoundsAnimator.addUpdateListener(
                new search.ClipBoundsUpdateListener(this, targetCornerRadius, startCornerRadius,
                        currentBounds));
        cardBoundsAnimator.setDuration(opening ? 300L : 250L);
        cardBoundsAnimator.setInterpolator(
                animation.ReversibleInterpolator.of(opening, curves.AnimationCurves.FAST_OUT_SLOW_IN_INTERPOLATOR));

        // When opening it runs 50 ms after a 250 ms delay, ending at 300 ms with the rest; when
        // closing it runs 42 ms with no delay.
        ValueAnimator backButtonAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        backButtonAnimator.setDuration(opening ? 50L : 42L);
        backButtonAnimator.setStartDelay(opening ? 250L : 0L);
        backButtonAnimator.setInterpolator(
                animation.ReversibleInterpolator.of(opening, curves.AnimationCurves.LINEAR_INTERPOLATOR));

        backButtonAnimator.addUpdateListener(
                new animation.ViewsUpdateListener(new listeners.ViewPropertySetter(13), new View[]{(ImageButton) backButton}));

        AnimatorSet contentElementsSet = new AnimatorSet();
        ValueAnimator contentElementsAlphaAnimator =
                ValueAnimator.ofFloat(0.0F, 1.0F);
        // When opening it runs from 75 to 225 ms; when closing it runs for 83 ms from the start.
        contentElementsAlphaAnimator.setDuration(opening ? 150L : 83L);
        contentElementsAlphaAnimator.setStartDelay(opening ? 75L : 0L);
        contentElementsAlphaAnimator.setInterpolator(
                animation.ReversibleInterpolator.of(opening, curves.AnimationCurves.LINEAR_INTERPOLATOR));

        contentElementsAlphaAnimator.addUpdateListener(new animation.ViewsUpdateListener(new listeners.ViewPropertySetter(13),
                new View[]{titleBar, (TouchObserverFrameLayout) sheetView}));

        // Start value for the divider's vertical animator: a content container 800 high gives 800
        // * 0.050000012 / 2, about 20, which animates to 0.
        float offsetScale = ((TouchObserverFrameLayout) sheetView).getHeight() *
                0.050000012F / 2.0F;
        ValueAnimator contentElementsYAnimator =
                ValueAnimator.ofFloat(offsetScale, 0.0F);
        contentElementsYAnimator.setDuration(opening ? 300L : 250L);
        contentElementsYAnimator.setInterpolator(
                animation.ReversibleInterpolator.of(opening, curves.AnimationCurves.FAST_OUT_SLOW_IN_INTERPOLATOR));
        contentElementsYAnimator.addUpdateListener(animation.ViewsUpdateListener.translationYListener(titleBar));

        // Runs from 0.95 to 1 on the content container only; the divider gets the vertical
        // animator instead.
        ValueAnimator contentElementsScaleAnimator =
                ValueAnimator.ofFloat(0.95F, 1.0F);
        contentElementsScaleAnimator.setDuration(opening ? 300L : 250L);
        contentElementsScaleAnimator.setInterpolator(
                animation.ReversibleInterpolator.of(opening, curves.AnimationCurves.FAST_OUT_SLOW_IN_INTERPOLATOR));
        contentElementsScaleAnimator.addUpdateListener(new animation.ViewsUpdateListener(
                new listeners.ViewPropertySetter(10), new View[]{(TouchObserverFrameLayout) sheetView}));

        contentElementsSet.playTogether(contentElementsAlphaAnimator, contentElementsYAnimator,
                contentElementsScaleAnimator);

        // The header frame and the placeholder toolbar use the end offset (third argument false);
        // the input text and prefix text below use the start offset.
        Animator frameAnimator = createViewAnimator((FrameLayout) frameLayout, opening, false);
        Animator titleAnimator = createViewAnimator(
                (Toolbar) actionBarLayout, opening, false);

        // Always added to the set, but it only drives menu items when the panel animates them;
        // otherwise it runs with no listener.
        ValueAnimator menuAlphaAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        menuAlphaAnimator.setDuration(opening ? 300L : 250L);
        menuAlphaAnimator.setInterpolator(
                animation.ReversibleInterpolator.of(opening, curves.AnimationCurves.FAST_OUT_SLOW_IN_INTERPOLATOR));
        if (((search.SearchPanel) container).animatesMenuItems) {
            // Pairs the placeholder toolbar's menu with the real toolbar's menu; either can be
            // null when its toolbar has no menu view.
            ActionMenuView actionMenuView =
                    ToolbarUtils.getActionMenuView(
                            (Toolbar) actionBarLayout);

            ActionMenuView toolbarActionMenuView =
                    ToolbarUtils.getActionMenuView((Toolbar) toolbarLayout);

            menuAlphaAnimator.addUpdateListener(
                    new menuanim.MenuItemsUpdateListener(actionMenuView, toolbarActionMenuView));
        }

        Animator editFieldAnimator = createViewAnimator((EditText) editField, opening, true);
        Animator searchViewAnimator = createViewAnimator(titleView, opening, true);

        openCloseAnimatorSet.playTogether(contentAlphaAnimator,
                cardBoundsAnimator,
                backButtonAnimator,
                contentElementsSet,
                frameAnimator,
                titleAnimator,
                menuAlphaAnimator,
                editFieldAnimator,
                searchViewAnimator);

        openCloseAnimatorSet.addListener(new app.binding.ButtonsFadeListener(this, opening));
        return openCloseAnimatorSet;

    }

    /**
     * Horizontal offset from a view's end edge to the search field's. In left-to-right layout, a
     * field with right 1000 in a panel 1080 wide and an end margin of 16 gives 1000 - 1080 + 16 =
     * -64. In right-to-left layout it is the field's left minus the margin.
     */
    public final int getEndOffset(View view) {
        int marginEnd = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginEnd();
        return uiutil.SearchPanelGeometry.isLayoutRtl((search.SearchField) targetView) ? ((search.SearchField) targetView).getLeft() - marginEnd : ((search.SearchField) targetView).getRight() - ((search.SearchPanel) container).getWidth() + marginEnd;
    }

    /**
     * In left-to-right layout the result is the field's left minus the view's start margin plus
     * the field's start padding. In right-to-left layout it is the field's width minus its right,
     * plus the margin, minus the padding.
     */
    public final int getStartOffset(View view) {
        int marginStart = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).getMarginStart();
        View target = (search.SearchField) targetView;

        int paddingStart = target.getPaddingStart();

        return uiutil.SearchPanelGeometry.isLayoutRtl((search.SearchField) targetView) ?
                ((search.SearchField) targetView).getWidth() - ((search.SearchField) targetView).getRight() + marginStart -
                        paddingStart : ((search.SearchField) targetView).getLeft() - marginStart +
                paddingStart;
    }

    // Vertical distance between the target view's center and the app bar's center
    public final int getVerticalCenterOffset() {
        int appBarLayoutMidY = (((FrameLayout) appBarLayout).getTop() + ((FrameLayout) appBarLayout)
                .getBottom()) / 2;
        // Integer division truncates each center. A field from 40 to 96 has center 68 and an app
        // bar from 0 to 112 has 56, so the result is 12; it is negative when the field's center
        // lies above the bar's.
        return (((search.SearchField) targetView).getTop() + ((search.SearchField) targetView)
                .getBottom()) / 2 - appBarLayoutMidY;
    }

    /**
     * Animates the card from one card height to 0 and drives the navigation icon through
     * addIconAnimations, over 350 ms opening and 300 ms closing; startTransition uses it when no
     * search field is set.
     */
    public final AnimatorSet createSheetSlideAnimator(boolean opening) {
        AnimatorSet sheetTranslationAnimatorSet = new AnimatorSet();

        View card = (ClippableRoundedCornerLayout) cardContainer;
        ValueAnimator sheetTranslationAnimator =
                ValueAnimator.ofFloat(card.getHeight(), 0.0F);

        sheetTranslationAnimator.addUpdateListener(
                animation.ViewsUpdateListener.translationYListener(card));
        sheetTranslationAnimatorSet.playTogether(sheetTranslationAnimator);

        // Added to the same set so the set's interpolator and duration below also apply to the
        // icon animators.
        addIconAnimations(sheetTranslationAnimatorSet);
        sheetTranslationAnimatorSet.setInterpolator(animation.ReversibleInterpolator.of(opening,
                curves.AnimationCurves.FAST_OUT_SLOW_IN_INTERPOLATOR));
        sheetTranslationAnimatorSet.setDuration(opening ? 350L : 300L);
        return sheetTranslationAnimatorSet;
    }

    /**
     * Used by createOpenAnimator for four views: a horizontal animator from the chosen offset and
     * a vertical one from the center offset, both ending at 0 and played together.
     */
    public final AnimatorSet createViewAnimator(View view, boolean opening, boolean useStartOffset) {
        ValueAnimator horizontalTranslationAnimator = ValueAnimator.ofFloat(useStartOffset ? getStartOffset(view) : getEndOffset(view), 0.0F);
        horizontalTranslationAnimator.addUpdateListener(new animation.ViewsUpdateListener(new listeners.ViewPropertySetter(11), new View[]{view}));
        ValueAnimator verticalTranslationAnimator = ValueAnimator.ofFloat(getVerticalCenterOffset(), 0.0F);
        verticalTranslationAnimator.addUpdateListener(animation.ViewsUpdateListener.translationYListener(view));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{horizontalTranslationAnimator, verticalTranslationAnimator});
        animatorSet.setDuration(opening ? 300L : 250L);
        animatorSet.setInterpolator(animation.ReversibleInterpolator.of(opening, curves.AnimationCurves.FAST_OUT_SLOW_IN_INTERPOLATOR));
        return animatorSet;
    }

    /**
     * Offsets are read from this view when animators are built, so set it before calling
     * startTransition or any create method.
     */
    public final void setTargetView(search.SearchField targetView) {
        this.targetView = targetView;
    }

    /**
     * Runs the transition with opening false and returns the started set. In both paths the
     * keyboard is hidden first when the panel asks for it. The paths differ in the animator used
     * and in the TransitionEndListener mode passed, 1 or 3.
     */
    public final AnimatorSet startTransition() {
        AnimatorSet animatorSet;
        if ((search.SearchField) targetView != null) {
            if (((search.SearchPanel) container).shouldHideKeyboardFirst()) {
                ((search.SearchPanel) container).hideKeyboard();
            }
            animatorSet = createOpenAnimator(false);
            animatorSet.addListener(new search.TransitionEndListener(this, 1));
        } else {
            if (((search.SearchPanel) container).shouldHideKeyboardFirst()) {
                ((search.SearchPanel) container).hideKeyboard();
            }
            animatorSet = createSheetSlideAnimator(false);
            animatorSet.addListener(new search.TransitionEndListener(this, 3));
        }
        animatorSet.start();
        return animatorSet;
    }
}
