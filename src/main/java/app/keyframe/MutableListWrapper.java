package app.keyframe;

import java.util.List;

/** The animation of a mask's shape over its keyframes. */
public final class MutableListWrapper {
    public final List<?> keyframes;

    public MutableListWrapper(List<?> keyframes) {
        this.keyframes = keyframes;
    }
}
