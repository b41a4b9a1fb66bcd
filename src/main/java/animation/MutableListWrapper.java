package animation;

import java.util.List;

/** An animation over keyframes (one of Lottie's keyframe animations). */
public final class MutableListWrapper extends BaseAnimation {
    public MutableListWrapper(List<?> keyframes) {
        super(keyframes);
    }
}
