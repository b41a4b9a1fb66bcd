/*
 * Entry point for delayed transitions: beginDelayedTransition records start values on a laid-out
 * scene root, pauses transitions already running on it, leaves its current scene, and installs a
 * TransitionStarter that completes the work on the next pre-draw. pendingGroups keeps a root from
 * starting a second delayed transition before the first is picked up. Running transitions are kept
 * per thread in a weakly held map keyed by root.
 */
package app.transition;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import com.tapovan.alarm.clock.app.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class Transitions {
    /**
     * Holds a WeakReference so the map can be collected when unused; getRunningTransitions builds
     * a new one then.
     */
    public static final ThreadLocal runningTransitions = new ThreadLocal();

    public static final ArrayList pendingGroups = new ArrayList();
    public static final DefaultTransition defaultTransition = new DefaultTransition();

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        // Ignored when the root is already pending or not yet laid out, so repeated calls before
        // the next frame fold into the first.
        if (true ^ pendingGroups.contains(viewGroup) && viewGroup.isLaidOut()) {
            pendingGroups.add(viewGroup);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Cloned so the caller's transition, or the shared default, holds no state for this
            // root.
            Transition clone = transition.clone();
            ArrayMap runningTransitions = getRunningTransitions();
            ArrayList transitions = (ArrayList) runningTransitions.get(viewGroup);
            if (transitions != null && transitions.size() > 0) {
                Iterator it = transitions.iterator();
                while (it.hasNext()) {
                    ((Transition) it.next()).pause(viewGroup);
                }
            }
            if (clone != null) {
                clone.captureValues(viewGroup, true);
            }
            // The root's tag holds its current scene, which is exited and cleared because the
            // delayed change replaces it.
            exitScene(viewGroup.getTag(R.id.transition_current_scene));
            viewGroup.setTag(R.id.transition_current_scene, null);
            if (clone != null) {
                TransitionStarter transitionStarter = new TransitionStarter(viewGroup, clone);
                viewGroup.addOnAttachStateChangeListener(transitionStarter);
                viewGroup.getViewTreeObserver().addOnPreDrawListener(transitionStarter);
            }
        }
    }

    public static ArrayMap getRunningTransitions() {
        ArrayMap transitions;
        ThreadLocal threadLocal = runningTransitions;
        WeakReference weakReference = (WeakReference) threadLocal.get();
        // A missing or collected map is replaced and stored again, so callers always get a
        // non-null map.
        if (weakReference == null || (transitions = (ArrayMap) weakReference.get()) == null) {
            ArrayMap created = new ArrayMap();
            threadLocal.set(new WeakReference(created));
            return created;
        }
        return transitions;
    }

    /** Leaves the scene that a scene root's tag holds, if any. */
    private static void exitScene(Object scene) {
        if (scene instanceof androidx.transition.Scene) {
            ((androidx.transition.Scene) scene).exit();
        }
    }
}
