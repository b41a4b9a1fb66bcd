package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import app.values.TransitionValuesMaps;

/**
 * A change of a view tree played as animations: the values of each view are captured before and
 * after the change, paired (matchOrder: 1 by instance, 2 by transition name, 3 by id, 4 by list
 * item id), and createAnimator makes an animator for each pair that changed.
 */
public abstract class Transition implements Cloneable {
    private static final ThreadLocal<SimpleArrayMap<Animator, AnimationInfo>> RUNNING_ANIMATORS = new ThreadLocal<>();

    public TransitionValuesMaps startValues = new TransitionValuesMaps();
    public TransitionValuesMaps endValues = new TransitionValuesMaps();
    public ArrayList startValuesList;
    public ArrayList endValuesList;
    public int[] matchOrder = {2, 1, 3, 4};
    ArrayList<TransitionListenerBase> listeners = new ArrayList<>();
    ArrayList<Animator> animators = new ArrayList<>();
    ArrayList<Animator> currentAnimators = new ArrayList<>();
    int numInstances;

    public abstract void captureStartValues(TransitionValues values);

    public abstract void captureEndValues(TransitionValues values);

    /** The animator from the start values to the end values; null when nothing is to be animated. */
    public abstract Animator createAnimator(ViewGroup root, TransitionValues start, TransitionValues end);

    public Transition addListener(TransitionListenerBase listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListenerBase listener) {
        listeners.remove(listener);
        return this;
    }

    /** Every view is a target of this transition. */
    public boolean isValidTarget(View view) {
        return true;
    }

    /** Captures the values of the root and every view under it, as the start or the end state. */
    public void captureValues(ViewGroup root, boolean start) {
        endAll(start);
        captureHierarchy(root, start);
    }

    private void captureHierarchy(View view, boolean start) {
        TransitionValues values = new TransitionValues(view);
        if (start) {
            captureStartValues(values);
        } else {
            captureEndValues(values);
        }
        TransitionValuesMaps maps = start ? startValues : endValues;
        maps.viewValues.put(view, values);
        int id = view.getId();
        if (id >= 0) {
            // a second view with the same id makes the id useless for pairing
            maps.idValues.put(id, maps.idValues.indexOfKey(id) >= 0 ? null : view);
        }
        String name = ViewCompat.getTransitionName(view);
        if (name != null) {
            maps.namedViews.put(name, maps.namedViews.containsKey(name) ? null : view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureHierarchy(group.getChildAt(i), start);
            }
        }
    }

    /** Forgets the start or the end values, and the pairs made of them. */
    public void endAll(boolean start) {
        (start ? startValues : endValues).clear();
        startValuesList = null;
        endValuesList = null;
    }

    public TransitionValues getTransitionValues(View view, boolean start) {
        return (TransitionValues) (start ? startValues : endValues).viewValues.get(view);
    }

    /** The values the view's values were paired with: its end values for a view of the start state. */
    public TransitionValues getMatchedTransitionValues(View view, boolean viewInStart) {
        ArrayList lookIn = viewInStart ? startValuesList : endValuesList;
        ArrayList other = viewInStart ? endValuesList : startValuesList;
        if (lookIn == null) {
            return null;
        }
        for (int i = 0; i < lookIn.size(); i++) {
            TransitionValues values = (TransitionValues) lookIn.get(i);
            if (values != null && values.view == view) {
                return (TransitionValues) other.get(i);
            }
        }
        return null;
    }

    /** Whether any captured value differs between the two. */
    public boolean isTransitionRequired(TransitionValues start, TransitionValues end) {
        if (start == null || end == null) {
            return false;
        }
        for (String key : start.values.keySet()) {
            Object before = start.values.get(key);
            Object after = end.values.get(key);
            if (before == null ? after != null : !before.equals(after)) {
                return true;
            }
        }
        return false;
    }

    /** What runs this transition: the transition itself. */
    public Object getRunningState() {
        return this;
    }

    /** The animators running on this thread, with what each animates. */
    public static SimpleArrayMap getRunningAnimators() {
        SimpleArrayMap<Animator, AnimationInfo> running = RUNNING_ANIMATORS.get();
        if (running == null) {
            running = new SimpleArrayMap<>();
            RUNNING_ANIMATORS.set(running);
        }
        return running;
    }

    /** Makes an animator for each pair of start and end values that changed. */
    public void playTransition(ViewGroup root, TransitionValuesMaps start, TransitionValuesMaps end, ArrayList startList, ArrayList endList) {
        SimpleArrayMap running = getRunningAnimators();
        for (int i = 0; i < startList.size(); i++) {
            TransitionValues startValue = (TransitionValues) startList.get(i);
            TransitionValues endValue = (TransitionValues) endList.get(i);
            if (startValue != null && endValue != null && !isTransitionRequired(startValue, endValue)) {
                continue;
            }
            Animator animator = createAnimator(root, startValue, endValue);
            if (animator != null) {
                View view = endValue != null ? endValue.view : startValue.view;
                running.put(animator, new AnimationInfo(view, root.getWindowId(), endValue, this));
                animators.add(animator);
            }
        }
    }

    /** Starts the animators playTransition made; the transition ends when the last of them does. */
    public void runAnimators() {
        start();
        for (Animator animator : animators) {
            currentAnimators.add(animator);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator ended) {
                    getRunningAnimators().remove(ended);
                    currentAnimators.remove(ended);
                    end();
                }
            });
            start();
            animator.start();
        }
        animators.clear();
        end();
    }

    void start() {
        if (numInstances++ == 0) {
            notify(TransitionEvent.START);
        }
    }

    public void end() {
        if (--numInstances == 0) {
            notify(TransitionEvent.END);
        }
    }

    void notify(TransitionEvent event) {
        for (TransitionListenerBase listener : new ArrayList<>(listeners)) {
            if (event == TransitionEvent.START) {
                listener.onTransitionStart(this);
            } else {
                listener.onTransitionEnd(this);
            }
        }
    }

    public void pause(ViewGroup root) {
        for (Animator animator : currentAnimators) {
            animator.pause();
        }
    }

    public void resume(ViewGroup root) {
        for (Animator animator : currentAnimators) {
            animator.resume();
        }
    }

    @Override
    public Transition clone() {
        try {
            Transition clone = (Transition) super.clone();
            clone.startValues = new TransitionValuesMaps();
            clone.endValues = new TransitionValuesMaps();
            clone.startValuesList = null;
            clone.endValuesList = null;
            clone.listeners = new ArrayList<>(listeners);
            clone.animators = new ArrayList<>();
            clone.currentAnimators = new ArrayList<>();
            clone.numInstances = 0;
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
