package base;

import java.util.List;

import animation.BaseAnimation;

/** An animatable value: its keyframes, and the animation made from them (Lottie's BaseAnimatableValue). */
public abstract class AnimatableValue {
    public final List<?> items;

    protected AnimatableValue(List<?> items, int kind) {
        this.items = items;
    }

    public abstract BaseAnimation createAnimation();
}
