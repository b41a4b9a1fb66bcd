package animation;

import java.util.List;

/** An animation over keyframes (one of Lottie's keyframe animations). */
public final class ListAnimation extends BaseAnimation {
    public ListAnimation(List<?> keyframes) {
        super(keyframes);
    }
}
