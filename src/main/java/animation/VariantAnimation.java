package animation;

import java.util.List;

/** An animation over keyframes whose kind picks the type of value (one of Lottie's keyframe animations). */
public final class VariantAnimation extends BaseAnimation {
    public final int kind;

    public VariantAnimation(int kind, List<?> keyframes) {
        super(keyframes);
        this.kind = kind;
    }
}
