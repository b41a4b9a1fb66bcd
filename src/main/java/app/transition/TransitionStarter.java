/*
 * Finishes a delayed transition on a scene root at its next pre-draw: captures the end values,
 * pairs them with the start values taken earlier, cancels conflicting animators already running in
 * the same window, then plays and runs the transition. Transitions.beginDelayedTransition
 * registers it as both pre-draw and attach-state listener and marks the root pending; whichever
 * callback fires first removes both listeners, so the work happens once. Detaching the root
 * instead ends the transition and resumes the others paused for it. The per-thread
 * running-transitions map, keyed by scene root, is shared with Transitions.
 */
package app.transition;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Iterator;

import app.values.TransitionValuesMaps;

public final class TransitionStarter implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * A clone whose start values were already captured before this listener was installed.
     */
    public final Transition transition;
    public final ViewGroup sceneRoot;

    public TransitionStarter(ViewGroup viewGroup, Transition transition) {
        this.transition = transition;
        this.sceneRoot = viewGroup;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public boolean onPreDraw() {
        ViewGroup viewGroup = this.sceneRoot;
        // Unregistering first makes this body run for one frame only.
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // A root that is no longer pending, e.g. one already handled by a detach, skips the
        // transition and lets drawing go ahead.
        if (!Transitions.pendingGroups.remove(viewGroup)) {
            return true;
        }
        SimpleArrayMap runningTransitions = Transitions.getRunningTransitions();
        ArrayList transitions = (ArrayList) runningTransitions.get(viewGroup);
        ArrayList previousTransitions = null;
        if (transitions == null) {
            transitions = new ArrayList();
            runningTransitions.put(viewGroup, transitions);
        } else if (transitions.size() > 0) {
            // Snapshot of the transitions already on this root before this one is added, so only
            // they are resumed below.
            previousTransitions = new ArrayList(transitions);
        }
        Transition transition = this.transition;
        transitions.add(transition);
        transition.addListener(new RunningTransitionListener(this, 0, runningTransitions));
        // false captures the end state, the layout after the change; the start state was captured
        // with true.
        transition.captureValues(viewGroup, false);
        // Earlier transitions on this root were paused when this one began and resume only after
        // the end values are taken.
        if (previousTransitions != null) {
            Iterator it = previousTransitions.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(viewGroup);
            }
        }
        transition.startValuesList = new ArrayList();
        transition.endValuesList = new ArrayList();
        TransitionValuesMaps startMaps = transition.startValues;
        TransitionValuesMaps endMaps = transition.endValues;
        // Working copies of the view-keyed maps; matched entries are removed from the copies so
        // the captured maps stay whole.
        SimpleArrayMap unmatchedStart = new ArrayMap((ArrayMap) startMaps.viewValues);
        SimpleArrayMap unmatchedEnd = new ArrayMap((ArrayMap) endMaps.viewValues);
        // each matchOrder entry pairs start and end values by one criterion
        int i = 0;
        while (true) {
            // Each pass pairs only views left unmatched by earlier passes, so the order of
            // matchOrder sets priority; a value other than 1 to 4 matches nothing.
            int[] matchOrder = transition.matchOrder;
            if (i < matchOrder.length) {
                int match = matchOrder[i];
                if (match != 1) {
                    if (match != 2) {
                        if (match != 3) {
                            if (match == 4) {
                                // pair by item id
                                LongSparseArray startItemIds = (LongSparseArray) startMaps.itemIdValues;
                                LongSparseArray endItemIds = (LongSparseArray) endMaps.itemIdValues;
                                int count = startItemIds.size();
                                for (int j = 0; j < count; j++) {
                                    View startView = (View) startItemIds.valueAt(j);
                                    if (startView != null && transition.isValidTarget(startView)) {
                                        View endView = (View) endItemIds.get(startItemIds.keyAt(j));
                                        if (endView != null && transition.isValidTarget(endView)) {
                                            TransitionValues startValue = (TransitionValues) unmatchedStart.get(startView);
                                            TransitionValues endValue = (TransitionValues) unmatchedEnd.get(endView);
                                            // A pair is taken only when both views still have
                                            // unmatched values; it is then added at the same index
                                            // in both lists and removed from both working maps.
                                            if (startValue != null && endValue != null) {
                                                transition.startValuesList.add(startValue);
                                                transition.endValuesList.add(endValue);
                                                unmatchedStart.remove(startView);
                                                unmatchedEnd.remove(endView);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // pair by view id
                            SparseArray startIds = (SparseArray) startMaps.idValues;
                            SparseArray endIds = (SparseArray) endMaps.idValues;
                            int size = startIds.size();
                            for (int j = 0; j < size; j++) {
                                View startView = (View) startIds.valueAt(j);
                                if (startView != null && transition.isValidTarget(startView)) {
                                    View endView = (View) endIds.get(startIds.keyAt(j));
                                    if (endView != null && transition.isValidTarget(endView)) {
                                        TransitionValues startValue = (TransitionValues) unmatchedStart.get(startView);
                                        TransitionValues endValue = (TransitionValues) unmatchedEnd.get(endView);
                                        // Same pairing rule as the item-id pass, keyed by view id.
                                        if (startValue != null && endValue != null) {
                                            transition.startValuesList.add(startValue);
                                            transition.endValuesList.add(endValue);
                                            unmatchedStart.remove(startView);
                                            unmatchedEnd.remove(endView);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // pair by name
                        SimpleArrayMap startNames = (ArrayMap) startMaps.namedViews;
                        SimpleArrayMap endNames = (ArrayMap) endMaps.namedViews;
                        int size = startNames.size();
                        for (int j = 0; j < size; j++) {
                            View startView = (View) startNames.valueAt(j);
                            if (startView != null && transition.isValidTarget(startView)) {
                                View endView = (View) endNames.get(startNames.keyAt(j));
                                if (endView != null && transition.isValidTarget(endView)) {
                                    TransitionValues startValue = (TransitionValues) unmatchedStart.get(startView);
                                    TransitionValues endValue = (TransitionValues) unmatchedEnd.get(endView);
                                    // Same pairing rule as the item-id pass, keyed by name.
                                    if (startValue != null && endValue != null) {
                                        transition.startValuesList.add(startValue);
                                        transition.endValuesList.add(endValue);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // pair by view instance
                    int size = unmatchedStart.size();
                    // Walks backward because removeAt(j) shifts later entries; a forward walk
                    // would skip the entry after each removal.
                    for (int j = size - 1; j >= 0; j--) {
                        View view = (View) unmatchedStart.keyAt(j);
                        if (view != null && transition.isValidTarget(view)) {
                            TransitionValues endValue = (TransitionValues) unmatchedEnd.remove(view);
                            if (endValue != null && transition.isValidTarget(endValue.view)) {
                                TransitionValues startValue = (TransitionValues) unmatchedStart.removeAt(j);
                                transition.startValuesList.add(startValue);
                                transition.endValuesList.add(endValue);
                            }
                        }
                    }
                }
                i++;
            } else {
                // whatever stays unmatched only has a start or only an end
                for (int j = 0; j < unmatchedStart.size(); j++) {
                    TransitionValues values = (TransitionValues) unmatchedStart.valueAt(j);
                    if (transition.isValidTarget(values.view)) {
                        transition.startValuesList.add(values);
                        transition.endValuesList.add(null);
                    }
                }
                for (int j = 0; j < unmatchedEnd.size(); j++) {
                    TransitionValues values = (TransitionValues) unmatchedEnd.valueAt(j);
                    if (transition.isValidTarget(values.view)) {
                        transition.endValuesList.add(values);
                        transition.startValuesList.add(null);
                    }
                }
                // Scans animators already running, backward so removals do not shift entries still
                // to be visited.
                SimpleArrayMap runningAnimators = Transition.getRunningAnimators();
                int animatorCount = runningAnimators.size();
                WindowId windowId = viewGroup.getWindowId();
                for (int j = animatorCount - 1; j >= 0; j--) {
                    Animator animator = (Animator) runningAnimators.keyAt(j);
                    if (animator != null) {
                        AnimationInfo animationInfo = (AnimationInfo) runningAnimators.get(animator);
                        // Only animators for views in this root's window are considered.
                        if (animationInfo != null && animationInfo.view != null && windowId.equals(animationInfo.windowId)) {
                            View view = animationInfo.view;
                            TransitionValues startValue = transition.getTransitionValues(view, true);
                            TransitionValues matchedTransitionValues = transition.getMatchedTransitionValues(view, true);
                            // With neither a start value nor a matched value, the view's entry in
                            // the end values map is tried instead.
                            if (startValue == null && matchedTransitionValues == null) {
                                matchedTransitionValues = (TransitionValues) ((ArrayMap) transition.endValues.viewValues).get(view);
                            }
                            Transition runningTransition = animationInfo.transition;
                            // An animator is dropped only when its own transition says a change is
                            // required between its captured values and the new ones; with no
                            // values at all for the view it is left alone.
                            if (startValue != null || matchedTransitionValues != null ? runningTransition.isTransitionRequired(animationInfo.values, matchedTransitionValues) : false) {
                                runningTransition.getRunningState().getClass();
                                // Animators not yet started are just removed from the map; live
                                // ones are cancelled.
                                if (!animator.isRunning() && !animator.isStarted()) {
                                    runningAnimators.remove(animator);
                                } else {
                                    animator.cancel();
                                }
                            }
                        }
                    }
                }
                // Index j of each list belongs to the same view; runAnimators then starts what
                // playTransition built.
                transition.playTransition(viewGroup, transition.startValues, transition.endValues, transition.startValuesList, transition.endValuesList);
                transition.runAnimators();
                return true;
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        ViewGroup viewGroup = this.sceneRoot;
        viewGroup.getViewTreeObserver().removeOnPreDrawListener(this);
        viewGroup.removeOnAttachStateChangeListener(this);
        // Clearing the pending mark makes the pre-draw path return early if it is ever reached.
        Transitions.pendingGroups.remove(viewGroup);
        ArrayList transitions = (ArrayList) Transitions.getRunningTransitions().get(viewGroup);
        if (transitions != null && transitions.size() > 0) {
            Iterator it = transitions.iterator();
            while (it.hasNext()) {
                ((Transition) it.next()).resume(viewGroup);
            }
        }
        // Ends this transition, which never reached its pre-draw and so never played.
        this.transition.endAll(true);
    }
}
