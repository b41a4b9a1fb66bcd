package animation;

import java.util.List;

/** An animation over keyframes (one of Lottie's keyframe animations). */
public final class PointAnimation extends BaseAnimation {
    public PointAnimation(List<?> keyframes) {
        super(keyframes);
    }
}
