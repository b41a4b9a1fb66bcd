/*
 * Runs several child transitions as one. Each capture call goes to every child that accepts the
 * view, and each child makes its own animators from the same paired value lists. Running the set
 * adds a callback to every child first and only then runs each child. The set makes no animator of
 * its own, and pause, resume and clone reach all children.
 */
package app.transition;

import android.view.ViewGroup;

import java.util.ArrayList;

import app.values.TransitionValuesMaps;

/**
 * Transitions played together over the same captured values. The set starts with its first child
 * and ends when the last has ended: activeCount counts the children still running.
 */
public class TransitionSet extends Transition {
    public ArrayList<Transition> childTransitions = new ArrayList<>();
    public boolean ended;
    public boolean started;
    public int activeCount;

    public boolean hasChildren() {
        return !childTransitions.isEmpty();
    }

    public void notifyListeners(TransitionSet set, TransitionEvent event) {
        set.notify(event);
    }

    public void startAnimators() {
        start();
    }

    @Override
    public void captureStartValues(TransitionValues values) {
        for (Transition child : childTransitions) {
            if (child.isValidTarget(values.view)) {
                child.captureStartValues(values);
            }
        }
    }

    @Override
    public void captureEndValues(TransitionValues values) {
        for (Transition child : childTransitions) {
            if (child.isValidTarget(values.view)) {
                child.captureEndValues(values);
            }
        }
    }

    @Override
    public android.animation.Animator createAnimator(ViewGroup root, TransitionValues start, TransitionValues end) {
        // Returns null because the children make the animators in playTransition.
        return null;
    }

    @Override
    public void playTransition(ViewGroup root, TransitionValuesMaps start, TransitionValuesMaps end, ArrayList startList, ArrayList endList) {
        for (Transition child : childTransitions) {
            child.playTransition(root, start, end, startList, endList);
        }
    }

    @Override
    public void runAnimators() {
        // With no children the set still sends start and then end at once: numInstances goes from
        // 0 to 1 and back to 0, so its listeners hear it begin and finish.
        if (childTransitions.isEmpty()) {
            start();
            end();
            return;
        }
        // The count and every callback are set before any child runs, because a child with no
        // animators calls start and end inside its own runAnimators and so ends at once.
        activeCount = childTransitions.size();
        for (Transition child : childTransitions) {
            child.addListener(new TransitionCallback(this, 1));
        }
        for (Transition child : childTransitions) {
            child.runAnimators();
        }
    }

    @Override
    public void pause(ViewGroup root) {
        for (Transition child : childTransitions) {
            child.pause(root);
        }
    }

    @Override
    public void resume(ViewGroup root) {
        for (Transition child : childTransitions) {
            child.resume(root);
        }
    }

    @Override
    public TransitionSet clone() {
        // super.clone shares the child list, so it is replaced with clones of each child, and the
        // flags and count start over.
        TransitionSet clone = (TransitionSet) super.clone();
        clone.childTransitions = new ArrayList<>();
        for (Transition child : childTransitions) {
            clone.childTransitions.add(child.clone());
        }
        clone.ended = false;
        clone.started = false;
        clone.activeCount = 0;
        return clone;
    }
}
