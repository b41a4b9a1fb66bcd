/*
 * Listener that updates a TransitionSet's shared state as the transitions it observes cancel,
 * start or end. On cancel, the child is removed and, once none remain, the set sends its start and
 * end events in that order with ended set between them. On start and end, a started flag and
 * activeCount make the first start run the set's animators and the last end finish the set.
 */
package app.transition;

// mode 0 watches a child for cancellation, mode 1 tracks the set's start and end
public final class TransitionCallback extends TransitionListenerBase {
    public final int mode;
    public final TransitionSet transitionSet;

    public TransitionCallback(TransitionSet transitionSet, int mode) {
        this.mode = mode;
        this.transitionSet = transitionSet;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        switch (this.mode) {
            case 0:
                TransitionSet transitionSet = this.transitionSet;
                transitionSet.childTransitions.remove(transition);
                if (!transitionSet.hasChildren()) {
                    transitionSet.notifyListeners(transitionSet, TransitionEvent.START);
                    // Set between the two notifications so END listeners already see the set
                    // marked ended.
                    transitionSet.ended = true;
                    transitionSet.notifyListeners(transitionSet, TransitionEvent.END);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = this.transitionSet;
                transitionSet.activeCount--;
                // activeCount must match the children still running; e.g. with 3 children ending
                // in any order, only the third end reaches zero and ends the set.
                if (transitionSet.activeCount == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                // Detaching after each end keeps one child from being counted twice.
                transition.removeListener(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 1:
                TransitionSet transitionSet = this.transitionSet;
                // Only the first child start runs startAnimators; the flag is cleared again when
                // the count reaches zero.
                if (!transitionSet.started) {
                    transitionSet.startAnimators();
                    transitionSet.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
