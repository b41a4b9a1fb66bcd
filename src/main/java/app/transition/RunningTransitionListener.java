/*
 * Registered on a transition, this drops the transition from the list that runningTransitions
 * keeps for the starter's scene root when it ends, then unregisters itself.
 */
package app.transition;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/** Takes a transition that ended off the list of those running on its starter's scene root. */
public final class RunningTransitionListener extends TransitionListenerBase {
    public final TransitionStarter starter;
    public final int kind;
    public final SimpleArrayMap runningTransitions;

    public RunningTransitionListener(TransitionStarter starter, int kind, SimpleArrayMap runningTransitions) {
        this.starter = starter;
        this.kind = kind;
        this.runningTransitions = runningTransitions;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        ArrayList running = (ArrayList) runningTransitions.get(starter.sceneRoot);
        if (running != null) {
            running.remove(transition);
        }
        // Removing the listener during the end notification works because Transition.notify loops
        // over a copy of the listener list.
        transition.removeListener(this);
    }
}
