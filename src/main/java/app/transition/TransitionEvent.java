package app.transition;

/** What a transition tells its listeners. */
public enum TransitionEvent {
    START,
    END
}
