package animation;

import java.util.List;

/** An animation over keyframes (one of Lottie's keyframe animations). */
public final class KeyframeAnimation extends BaseAnimation {
    public KeyframeAnimation(List<?> keyframes) {
        super(keyframes);
    }
}
