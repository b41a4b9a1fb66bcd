/*
 * Compound view that inflates a layout holding two animation images and a button, keeps references
 * to them, and then runs a pending action created for this view. Every constructor funnels into
 * the three-argument one, which builds a main-looper handler, inflates the children and only then
 * runs the action, so the child references exist when it starts. The getters act like
 * late-initialized properties and throw if read before init has set them.
 */
package com.example.alarm.App.custom_view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.PostedRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tapovan.alarm.clock.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomCloseAlarmPulsatingButton extends ConstraintLayout {
    public LinearLayout button;
    public final Handler handler;
    public ImageView imgAnimation1;
    public ImageView imgAnimation2;

    public CustomCloseAlarmPulsatingButton(Context context) {
        // Mask 6 has bit 2 set, so the synthetic constructor passes a null attribute set and style
        // 0.
        this(context, (AttributeSet) null, 6, 0);
    }

    private final void init() {
        // Clearing first leaves the inflated root as the only child.
        removeAllViews();
        LayoutInflater from = LayoutInflater.from(getContext());
        // Inflated without attaching so its views can be looked up before addView adds it once.
        View inflate = from.inflate(R.layout.custom_add_task_pulsating_button_view, this, false);
        View animationView1 = inflate.findViewById(R.id.imgAnimation1);
        Intrinsics.checkNotNullExpressionValue(animationView1, "findViewById(...)");
        setImgAnimation1((ImageView) animationView1);
        View animationView2 = inflate.findViewById(R.id.imgAnimation2);
        Intrinsics.checkNotNullExpressionValue(animationView2, "findViewById(...)");
        setImgAnimation2((ImageView) animationView2);
        View buttonView = inflate.findViewById(R.id.button);
        Intrinsics.checkNotNullExpressionValue(buttonView, "findViewById(...)");
        setButton((LinearLayout) buttonView);
        addView(inflate);
    }

    public final LinearLayout getButton() {
        LinearLayout linearLayout = this.button;
        if (linearLayout != null) {
            return linearLayout;
        }
        // Throws rather than returning null when init has not yet run.
        Intrinsics.throwUninitializedPropertyAccessException("button");
        throw null;
    }

    public final ImageView getImgAnimation1() {
        ImageView imageView = this.imgAnimation1;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imgAnimation1");
        throw null;
    }

    public final ImageView getImgAnimation2() {
        ImageView imageView = this.imgAnimation2;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imgAnimation2");
        throw null;
    }

    public final void setButton(LinearLayout linearLayout) {
        Intrinsics.checkNotNullParameter(linearLayout, "<set-?>");
        this.button = linearLayout;
    }

    public final void setImgAnimation1(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.imgAnimation1 = imageView;
    }

    public final void setImgAnimation2(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.imgAnimation2 = imageView;
    }

    public CustomCloseAlarmPulsatingButton(Context context, AttributeSet attributeSet) {
        // Mask 4 lacks bit 2, so the given attribute set is kept; style is 0.
        this(context, attributeSet, 4, 0);
    }

    public CustomCloseAlarmPulsatingButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.handler = new Handler(Looper.getMainLooper());
        // created before the views are inflated, run once they are attached
        PostedRunnable pendingAction = new PostedRunnable(this, 13);
        init();
        pendingAction.run();
    }

    public /* synthetic */ CustomCloseAlarmPulsatingButton(Context context, AttributeSet attributeSet, int defaultsMask, int marker) {
        // Bit 2 of defaultsMask replaces the attribute set with null; defStyleAttr is always 0.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }
}
