package app.animation;

/** One frame's values of a keyframe animation (Lottie's LottieFrameInfo). */
public final class AnimationValues {
    public float startFrame;
    public float endFrame;
    public Object startValue;
    public Object endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
