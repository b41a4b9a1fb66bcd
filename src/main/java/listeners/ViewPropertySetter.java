package listeners;

import android.animation.ValueAnimator;
import android.view.View;

/** Sets a view's property to an animation's value: 10 its scale, 11 its x translation, 13 its alpha. */
public final class ViewPropertySetter {
    private final int kind;

    public ViewPropertySetter(int kind) {
        this.kind = kind;
    }

    public void set(ValueAnimator animator, View view) {
        float value = (Float) animator.getAnimatedValue();
        if (kind == 10) {
            view.setScaleX(value);
            view.setScaleY(value);
        } else if (kind == 11) {
            view.setTranslationX(value);
        } else {
            view.setAlpha(value);
        }
    }
}
