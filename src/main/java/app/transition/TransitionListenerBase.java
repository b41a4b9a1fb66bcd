package app.transition;

/** A listener of a transition's start, end and cancel; each does nothing unless overridden. */
public abstract class TransitionListenerBase {
    public void onTransitionStart(Transition transition) {
    }

    public void onTransitionEnd(Transition transition) {
    }

    public void onTransitionCancel(Transition transition) {
    }
}
