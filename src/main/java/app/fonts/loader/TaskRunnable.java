/*
 * One Runnable type whose integer tag selects among unrelated deferred jobs. These are delivering
 * a typeface to a font callback, passing a value to a consumer, running a Callable and posting its
 * result back through a Handler, applying or completing a fragment special-effects operation, and
 * stepping a header fling. The three Object fields mean different things for each type, so
 * constructor arguments must be in the order the chosen case casts them.
 */
package app.fonts.loader;

import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

import java.util.List;
import java.util.concurrent.Callable;

import header.HeaderScrollBehavior;
import header.LiftableHeader;
import text.FontCallbackHolder;

public final class TaskRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final Object argument;
    public final Object value;

    public TaskRunnable(Object target, Object argument, Object value, int type)
    {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public final void run()
    {
        int type = this.type;
        Object target = this.target;
        Object value = this.value;
        Object argument = this.argument;
        switch(type) {
            case 0:
                FontCallbackHolder callbackHolder = (FontCallbackHolder) argument;
                Typeface typeface = (Typeface) value;
                ResourcesCompat.FontCallback alarmStorage = callbackHolder.listener;
                // A holder with no listener drops the typeface without notice.
                if(alarmStorage != null) {
                    alarmStorage.onFontRetrieved(typeface);
                    return;
                }
                return;
            case 1:
                Consumer<Object> consumer = (Consumer<Object>) argument;
                consumer.accept(value);
                return;
            case 2:
                Object current = null;
                try {
                    Callable callable = (Callable) argument;
                    // Any Exception from the callable is swallowed and current stays null, so the
                    // consumer is still called, with null.
                    current = callable.call();
                } catch(Exception e) {
                }

                Consumer<Object> resultConsumer = (Consumer<Object>) value;
                ((Handler) target).post(new TaskRunnable(this, resultConsumer, current, 1));
                return;
            case 3:
                List list = (List) argument;
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) value;
                // The contains check applies the state at most once per list entry; if the
                // operation was already removed, nothing happens.
                if(list.contains(operation)) {
                    list.remove(operation);
                    // the operation's final state is applied to its fragment's view in the container
                    operation.getFinalState().applyState(operation.getFragment().requireView(), ((SpecialEffectsController) target).getContainer());
                    return;
                }
                return;
            case 4:
                ((SpecialEffectsController.Operation) value).completeEffect((SpecialEffectsController.Effect) argument);
                // Level 2 is Log.VERBOSE, which matches the Log.v call below.
                if(FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + value + "has completed");
                    return;
                }
                return;
            default:
                View view = (View) value;
                // Any other type drives a header fling: while the OverScroller still has offset to
                // compute, it moves the header to getCurrY and reposts itself for the next
                // animation frame.
                if(view != null) {
                    HeaderScrollBehavior behavior = (HeaderScrollBehavior) target;
                    OverScroller overScroller = behavior.scroller;
                    if(overScroller != null) {
                        if(overScroller.computeScrollOffset()) {
                            behavior.setHeaderOffset((CoordinatorLayout) argument, view, behavior.scroller.getCurrY());
                            view.postOnAnimation(this);
                            return;
                        }
                        // Reached once, after the fling stops. The cast requires the view to be a
                        // LiftableHeader.
                        HeaderScrollBehavior appBarLayout$BaseBehavior = behavior;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) argument;
                        LiftableHeader header = (LiftableHeader) view;
                        appBarLayout$BaseBehavior.snapToChildIfNeeded(coordinatorLayout, header);
                        // The lifted state is updated only for headers set to lift on scroll, and
                        // it is based on the first scrolling child in the layout.
                        if(header.isLiftOnScroll()) {
                            header.setLiftedState(header.shouldLift(HeaderScrollBehavior.findFirstScrollingChild(coordinatorLayout)));
                            return;
                        }
                        return;
                    }
                }
                break;
        }
    }
}
