package animation;

import java.util.List;

/** An animation over keyframes (Lottie's BaseKeyframeAnimation). */
public abstract class BaseAnimation {
    public final List<?> keyframes;

    protected BaseAnimation(List<?> keyframes) {
        this.keyframes = keyframes;
    }
}
