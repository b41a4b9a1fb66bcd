package app.keyframe;

import java.util.List;

/** The animation of a mask's shape over its keyframes. */
public final class MaskShapeAnimation {
    public final List<?> keyframes;

    public MaskShapeAnimation(List<?> keyframes) {
        this.keyframes = keyframes;
    }
}
