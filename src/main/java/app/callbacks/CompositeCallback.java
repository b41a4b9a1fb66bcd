/*
 * A two-argument callback whose job is picked by the mode fixed at construction, with payload
 * holding the object each mode casts and uses. Modes 3 and 4 compare two alarms by their parsed
 * times through compareDates, mode 2 builds a text input wrapper for a view, and mode 1 runs or
 * skips a composable body. Mode 0 merges applied-change sets into an ApplyScheduler's pending
 * value and may post a notification task, and every other mode checks that flow emissions come
 * from the expected job while folding a count over context elements.
 */
package app.callbacks;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.ComposableLambda;

import app.alarm.data.Alarm;
import app.common.JobKey;
import app.coroutine.Element;
import app.coroutine.Key;
import app.flow.CheckedCollector;
import app.flow.ChildHandle;
import app.flow.ChildJob;
import app.state.Composer;
import app.state.ComposerImpl;
import app.text.InputConnectionHost;
import app.text.PlatformTextInput;
import app.text.TextInputFactory;
import app.text.TextInputSession;
import app.text.TextInputWrapper;
import app.ui.PlatformLocals;
import kotlin.Unit;
import alarm.AppHelpers;
import com.example.alarm.App.Activitys.MyApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.flow.ScopedCoroutine;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompositeCallback extends Lambda<Object> implements Function2<Object, Object, Object> {
    /**
     * Cast differently per mode: MyApplication, SimpleDateFormat, AndroidComposeView,
     * ComposableLambda, ApplyScheduler or CheckedCollector.
     */
    public final Object payload;
    public final int mode;

    public CompositeCallback(Object payload, int mode) {
        super(2);
        this.mode = mode;
        this.payload = payload;
    }

    /**
     * Parses both alarms' time strings with one DateFormat and compares the dates, giving a
     * negative, zero or positive Integer that works as a sort comparator. Mode 3 takes the format
     * from the application's timeFormat field; any other mode treats payload itself as a
     * SimpleDateFormat.
     */
    public final Integer compareDates(Alarm alarmA, Alarm alarmB) {
        try {
            switch (mode) {
                case 3:
                    MyApplication app = (MyApplication) this.payload;
                    DateFormat format24h = app.timeFormat;
                    return format24h.parse(alarmA.time).compareTo(format24h.parse(alarmB.time));
                default:
                    DateFormat format24h2 = (SimpleDateFormat) this.payload;
                    return format24h2.parse(alarmA.time).compareTo(format24h2.parse(alarmB.time));
            }
        } catch (
                Throwable throwable) {
            // A parse failure is rethrown as is, without wrapping, even though ParseException is
            // checked.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int publisherVersion;
        switch (this.mode) {
            case 4: {
                // Mode 4 reaches the default branch of compareDates.
                return this.compareDates((Alarm) p1, (Alarm) p2);
            }
            case 2: {
                final TextInputFactory factoryMethod = (TextInputFactory) p1;
                final PlatformTextInput platformTextInputMethod = (PlatformTextInput) p2;
                Intrinsics.checkNotNullParameter(factoryMethod, "factory");
                Intrinsics.checkNotNullParameter(platformTextInputMethod, "platformTextInput");
                final AndroidComposeView view = (AndroidComposeView) this.payload;
                Intrinsics.checkNotNullParameter(view, "view");
                // A new host and session are made on each call; the session comes from
                // PlatformLocals.TEXT_INPUT applied to the host, and the returned wrapper holds
                // both.
                final InputConnectionHost inputConnectionHost = new InputConnectionHost(view);
                final TextInputSession session = (TextInputSession) PlatformLocals.TEXT_INPUT.invoke(inputConnectionHost);
                final TextInputWrapper wrapper = new TextInputWrapper(session, inputConnectionHost);
                return (Object) wrapper;
            }
            case 1: {
                final Composer composer = (Composer) p1;
                // p2 is masked with 0xB, and skipping is tried only when the result equals 0x2 and
                // the composer reports it can skip. p2 = 2 passes this test, while p2 = 3 gives 3
                // and always runs the body.
                if ((((Number) p2).intValue() & 0xB) == 0x2) {
                    final ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.canSkip()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ((ComposableLambda) this.payload).invoke();
                return Unit.INSTANCE;
            }
            case 3:
                return this.compareDates((Alarm) p1, (Alarm) p2);
            case 0: {
                final Subscription value;
                final Set set = (Set) p1;
                value = (Subscription) p2;
                Intrinsics.checkNotNullParameter((Object) set, "applied");
                Intrinsics.checkNotNullParameter((Object) value, "<anonymous parameter 1>");
                final ApplyScheduler scheduler = (ApplyScheduler) this.payload;
                boolean retry;
                do {
                    // Adds the applied set to scheduler.pending without a lock, repeating until a
                    // compare-and-set succeeds.
                    final AtomicReference pending = scheduler.pending;
                    final Object value2 = pending.get();
                    retry = false;
                    Object collection;
                    // pending holds null, a Set or a List: null takes the applied set as is, a Set
                    // is unioned with it, so {a} and {b} give {a, b}, and a List gets the set's
                    // elements appended after its own, so [x] and {y} give [x, y].
                    if (value2 == null) {
                        collection = set;
                    } else if (value2 instanceof Set) {
                        collection = AppHelpers.unionOf(new Set[]{(Set) value2, set});
                    } else {
                        // Any other kind of pending value fails with the message "Unexpected
                        // notification".
                        if (!(value2 instanceof List)) {
                            AppHelpers.fail("Unexpected notification");
                            throw null;
                        }
                        final Collection<?> value5 = CollectionsKt.toList(set);
                        final int size = ((Collection<?>) value2).size();
                        final int capacity = size + value5.size();
                        final ArrayList value6 = new ArrayList(capacity);
                        value6.addAll((Collection<?>) value2);
                        value6.addAll(value5);
                        collection = value6;
                    }
                    // Start over with a fresh read if another thread changed the pending value
                    while (!pending.compareAndSet(value2, collection)) {
                        // compareAndSet can fail while pending still holds value2; only then is
                        // the same merged value tried again, since it is still based on the
                        // current content.
                        if (pending.get() != value2) {
                            retry = true;
                            break;
                        }
                    }
                } while (retry);
                // A NotificationTask goes to the scheduler's executor only when shouldSchedule
                // returns true.
                if (ApplyScheduler.shouldSchedule(scheduler)) {
                    NotificationTask task = new NotificationTask(scheduler, 0);
                    scheduler.executor.invoke(task);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Folds over context elements: p1 is the running count and p2 an element checked
                // against the collector's own context entry under the same key.
                publisherVersion = ((Number) p1).intValue();
                final Element element = (Element) p2;
                final Key key = element.getKey();
                final Element proposedUpdate = ((CheckedCollector) this.payload).context.get(key);
                // For the job element, ScopedCoroutine jobs are climbed through their parents
                // until the expected job or a job of another type is reached; stopping anywhere
                // other than the expected job means the emission comes from a different coroutine
                // and throws.
                if (key == JobKey.KEY) {
                    final ChildJob expectedJob = (ChildJob) proposedUpdate;
                    ChildJob current = (ChildJob) element;
                    ChildJob value8 = null;
                    // Walk up the parents until reaching the expected job or a non-scope job
                    while (current != null) {
                        if (current == expectedJob || !(current instanceof ScopedCoroutine)) {
                            value8 = current;
                            break;
                        }
                        final ChildHandle handle = ((ScopedCoroutine) current).parentHandle();
                        if (handle != null) {
                            current = handle.getParent();
                            continue;
                        }
                        current = null;
                    }
                    if (value8 != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\t"
                                + "Emission from another coroutine is detected."
                                + "\n\t\tChild of " + value8 + ", expected child of "
                                + expectedJob + ".\n\t\t"
                                + "FlowCollector is not thread-safe and concurrent emissions"
                                + " are prohibited.\n\t\t"
                                + "To mitigate this restriction please use 'channelFlow' builder"
                                + " instead of 'flow'").toString());
                    }
                    // A matched job adds one only when the collector's context holds a job; with
                    // no expected job the count is returned unchanged.
                    if (expectedJob != null) {
                        return publisherVersion + 1;
                    }
                } else if (element != proposedUpdate) {
                    // Any other element that differs from the collector's own makes the result
                    // Integer.MIN_VALUE; a match adds one, so count 3 gives 4.
                    return Integer.MIN_VALUE;
                } else {
                    return publisherVersion + 1;
                }
                return publisherVersion;
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable at run time, so the original exception propagates; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
