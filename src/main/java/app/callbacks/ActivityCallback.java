/*
 * A single one-argument callback whose job is picked by the mode fixed at construction, with
 * target holding the object that mode casts and acts on. invoke switches on mode: modes 0 and 8 go
 * through handleState, modes 12 to 15 through onItemClicked, and the rest run inline, covering
 * focus checks, measuring, alignment merging, event stacking, scroll observation, semantics
 * indexes, font loading and string formatting. Any mode without its own case, such as 11, takes
 * the final substring branch, so target must then be a CharSequence. Both fields are final, so one
 * instance always does the same job.
 */
package app.callbacks;

import android.content.res.Configuration;

import androidx.compose.ui.platform.CallbacksDisposable;
import androidx.compose.ui.platform.CallbacksRegistration;
import androidx.compose.ui.platform.ComposeAccessibilityDelegate;
import androidx.compose.ui.platform.ScrollChangeReporter;
import androidx.compose.ui.platform.ScrollObservationScope;
import androidx.core.content.ContextCompat;

import app.adapter.LanguageAdapter;
import app.adapter.OptionListAdapter;
import app.alarm.data.NamedPair;
import app.binding.AddAlarmBinding;
import app.binding.AlarmEditBinding;
import holders.BindingHolder;
import util.Helpers;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.common.FontCacheKey;
import app.common.TypefaceCache;
import app.common.FontEntry;
import app.common.FontFamily;
import app.common.FontResult;
import app.common.FontWeight;
import app.focus.TraversalNode;
import app.layout.AlignmentLine;
import app.layout.LayoutModifier;
import app.layout.LayoutScope;
import app.lifecycle.Flushable;
import app.common.TypefaceCacheLock;
import kotlin.reflect.KProperty;
import app.semantics.IntValue;
import app.semantics.SemanticsConfiguration;
import app.semantics.SemanticsKey;
import app.semantics.SemanticsProperties;
import app.semantics.SemanticsPropertyKeys;
import app.semantics.SemanticsPropertyReceiver;
import app.state.ConfigurationSink;
import app.state.DisposableScope;
import app.state.KeyedLambda;
import app.stack.ObjectStack;
import app.strings.CharRange;
import app.tree.TreeEvent;
import app.ui.AlignmentCollector;
import app.ui.ComposeHost;
import app.ui.OwnerNode;
import app.ui.SnapshotObserver;
import kotlin.Unit;
import alarm.AppHelpers;
import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmEditActivity;
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;
import com.tapovan.alarm.clock.app.R;

import java.util.HashMap;
import java.util.Map;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;

public final class ActivityCallback extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Each branch casts this to its own type, so a target of the wrong type fails with
     * ClassCastException only when the callback runs, not at construction.
     */
    public final Object target;
    public final int mode;

    public ActivityCallback(Object target, int mode) {
        // The 1 passed up is the arity of this Kotlin lambda, matching the single parameter of
        // invoke.
        super(1);
        this.mode = mode;
        this.target = target;
    }

    /**
     * Handles a tap on row clickedIndex for modes 12 to 15, with mode 15 reaching the default
     * branch. For modes 12 and 13 the index is used directly as a list position, so it must lie
     * within that screen's days list.
     */
    public final void onItemClicked(int clickedIndex) {
        switch (mode) {
            case 14:
                // selectedPosition is static, so the chosen row is shared by every
                // LanguageActivity instance.
                LanguageActivity.selectedPosition = clickedIndex;
                // Here target is a Kotlin ObjectRef whose element holds the adapter, and it can
                // still be null if the tap arrives before the adapter was assigned.
                Object adapterObj = ((ObjectRef) target).element;
                if (adapterObj == null) {
                    // throwUninitializedPropertyAccessException always throws; the throw null
                    // after it only satisfies the Java compiler and is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    throw null;
                }
                ((LanguageAdapter) adapterObj).notifyDataSetChanged();
                break;
            case 12:
                AddAlarmActivity addAlarmActivity = (AddAlarmActivity) target;
                // Flips the selected flag of the tapped day, so a selected day becomes unselected
                // and an unselected one becomes selected.
                if (((NamedPair) addAlarmActivity.days.get(clickedIndex))
                        .selected) {
                    ((NamedPair) addAlarmActivity.days.get(clickedIndex))
                            .selected = false;
                } else {
                    ((NamedPair) addAlarmActivity.days.get(clickedIndex))
                            .selected = true;
                }
                // The one-off date and its auto flag are cleared before buildAlarm runs below, so
                // the alarm built for the label sees the cleared date together with the new day
                // selection.
                addAlarmActivity.alarmDate = null;
                addAlarmActivity.autoDate = false;
                AddAlarmBinding binding = BindingHolder.getAddAlarm();
                // The label is recomputed from a freshly built alarm rather than patched, so it
                // reflects every day currently selected.
                String days = AppHelpers.getScheduleText(addAlarmActivity, addAlarmActivity.buildAlarm());
                binding.daysText.setText(days);

                OptionListAdapter adapter = addAlarmActivity.daysAdapter;
                if (adapter != null) {
                    // The adapter is handed the whole updated list, so the toggled row redraws
                    // with its new state.
                    adapter.setDays(addAlarmActivity.days);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("daysAdapter");
                    throw null;
                }
                break;
            case 13:
                // Same steps as mode 12, applied to the edit screen's selectedDays, pickedDate and
                // dateIsToday and to the edit binding.
                AlarmEditActivity alarmEditActivity = (AlarmEditActivity) target;
                if (((NamedPair) alarmEditActivity.selectedDays.get(clickedIndex))
                        .selected) {
                    ((NamedPair) alarmEditActivity.selectedDays.get(clickedIndex))
                            .selected = false;
                } else {
                    ((NamedPair) alarmEditActivity.selectedDays.get(clickedIndex))
                            .selected = true;
                }
                alarmEditActivity.pickedDate = null;
                alarmEditActivity.dateIsToday = false;
                AlarmEditBinding editBinding = BindingHolder.getAlarmEdit();
                days = AppHelpers.getScheduleText(alarmEditActivity, alarmEditActivity.buildAlarm());
                editBinding.daysText.setText(days);
                OptionListAdapter adapter2 = alarmEditActivity.daysAdapter;
                if (adapter2 != null) {
                    adapter2.setDays(alarmEditActivity.selectedDays);
                    // The break sits inside the non-null branch; the else branch always throws, so
                    // nothing falls through to default.
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("daysAdapter");
                    throw null;
                }

            default:
                // -1 means no language has been picked yet; only on that first pick are the
                // container background and title colour changed, and later taps skip this
                // restyling.
                int selectedIndex = LanguageActivity.selectedPosition;
                if (selectedIndex == -1) {
                    ((LanguageActivity) target).getBinding().container.setBackgroundResource(R.drawable.rounded_5);
                    ((LanguageActivity) target).getBinding().title.setTextColor(ContextCompat.getColor((LanguageActivity) target, R.color.buttonTextColor));
                }
                // Stored before the adapter refresh below, so any row bind that reads
                // selectedPosition gets the new value.
                LanguageActivity.selectedPosition = clickedIndex;
                OptionListAdapter languageAdapter = ((LanguageActivity) target).startLanguageAdapter;
                if (languageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("startLanguageAdapter");
                    throw null;
                }
                languageAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Called for modes 0 and 8 from invoke; mode 0 forwards nextState to the scheduler's observer
     * and any other mode flushes target.
     */
    public final void handleState(Object nextState) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(nextState, "state");
                ApplyScheduler scheduler = (ApplyScheduler) target;
                // closed is read before the lock is taken; once the scheduler is closed the state
                // is dropped without any dispatch.
                if (!scheduler.closed) {
                    // Dispatch runs while holding scheduler.lock, so calls to the observer from
                    // this path never overlap, and the observer must already be set or
                    // checkNotNull throws.
                    synchronized(scheduler.lock) {
                        ScopedObserver observer = scheduler.observer;
                        Intrinsics.checkNotNull(observer);
                        observer.dispatch(nextState);
                        return;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(nextState, "it");
                ((Flushable) target).flush();
                return;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object it = p1;
        switch(mode) {
            case 0:
                handleState(it);
                return unit;
            case 1: {
                // Decides whether focus may move to dest: false when dest is target itself,
                // otherwise the answer of AppHelpers.canFocus(dest).
                TraversalNode dest = (TraversalNode) p1;
                Intrinsics.checkNotNullParameter(dest, "destination");
                Boolean canFocus;
                if (Intrinsics.areEqual(dest, (TraversalNode) target)) {
                    canFocus = Boolean.FALSE;
                } else {
                    // The search from dest must yield a TraversalNode; any other result, null
                    // included, ends with an IllegalStateException instead of an answer.
                    Object nextFocus = Helpers.findNextFocus(dest, 1024);
                    if (!(nextFocus instanceof TraversalNode)) {
                        throw new IllegalStateException("Focus search landed at the root.".toString());
                    }
                    canFocus = AppHelpers.canFocus(dest);
                }
                return canFocus;
            }
            case 2: {
                LayoutScope $this$layout = (LayoutScope) p1;
                Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
                // Measures through the captured LayoutModifier inside the scope passed in; only
                // Unit is returned.
                LayoutScope.measure($this$layout, (LayoutModifier) target);
                return Unit.INSTANCE;
            }

            case 3: {
                // Merges a child owner's alignment lines into the collector held in target; a
                // detached owner contributes nothing.
                OwnerNode owner = (OwnerNode) p1;
                Intrinsics.checkNotNullParameter(owner, "childOwner");
                if (owner.isAttached()) {
                    // A dirty state is recalculated first so the alignments read next are current.
                    if (owner.state().dirty) {
                        owner.recalculate();
                    }

                    final HashMap alignments = owner.state()
                            .alignments;
                    final AlignmentCollector collector = (AlignmentCollector) target;

                    // Each alignment of the owner is merged at the owner's own layout node with
                    // its integer position.
                    for (Object element : alignments.entrySet()) {
                        Map.Entry entry = (Map.Entry) element;

                        AlignmentCollector.merge(collector, (AlignmentLine) entry.getKey(),
                                ((Number) entry.getValue()).intValue(), owner.getLayoutNode());
                    }

                    // Starts from the parent because the owner's own node was handled in the loop
                    // above.
                    ComposeHost node = owner.getLayoutNode().parent;

                    // Climb to the collector's own node, merging each ancestor's alignments
                    while (true) {
                        // The parent chain must reach the collector root's layout node; reaching
                        // null first makes checkNotNull throw instead of looping on.
                        Intrinsics.checkNotNull(node);
                        if (Intrinsics.areEqual(node, collector.root.getLayoutNode())) {
                            return Unit.INSTANCE;
                        }

                        // Each ancestor merges every alignment line it has, using the value
                        // recorded at that node, before moving one level up. With owner node C
                        // under B under root A, only B is merged here and the loop stops at A.
                        for (AlignmentLine line : collector.alignmentsOf(node).keySet()) {
                            AlignmentCollector.merge(collector, line, collector.valueOf(node, line),
                                    node);
                        }
                        node = node.parent;
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                TreeEvent element = (TreeEvent) p1;
                Intrinsics.checkNotNullParameter(element, "it");
                ((ObjectStack) target).push(element);
                return Boolean.TRUE;
            }
            case 5: {
                ScrollObservationScope scope = (ScrollObservationScope) p1;
                Intrinsics.checkNotNullParameter(scope, "it");
                ComposeAccessibilityDelegate delegate = (ComposeAccessibilityDelegate) target;

                // Scopes no longer valid for their owner are skipped, so no reporter is created
                // for them.
                if (scope.isValidOwnerScope()) {
                    SnapshotObserver snapshotObserver = delegate.view.getSnapshotObserver();
                    ScrollChangeReporter callback = new ScrollChangeReporter(delegate, scope);
                    // A reporter built from this delegate and scope is passed to the view's
                    // snapshot observer, keyed by the scope, together with
                    // delegate.onScrollChanged.
                    snapshotObserver.observe(scope, delegate.onScrollChanged, callback);
                }

                return Unit.INSTANCE;
            }

            case 6: {
                Configuration configuration = (Configuration) p1;
                Intrinsics.checkNotNullParameter(configuration, "it");
                ConfigurationHolder holder = (ConfigurationHolder) target;

                ((ConfigurationSink) holder).accept(configuration);
                return Unit.INSTANCE;
            }

            case 7:
                Intrinsics.checkNotNullParameter((DisposableScope) p1, "$this$DisposableEffect");
                // A new CallbacksDisposable for the registration in target is returned on every
                // call; the scope argument is only null-checked.
                return new CallbacksDisposable((CallbacksRegistration) target);

            case 8:
                // Mode 8 shares handleState with mode 0 but takes its default branch, which
                // flushes target.
                handleState(it);
                return Unit.INSTANCE;

            case 9: {
                SemanticsPropertyReceiver $this$fakeSemanticsNode = (SemanticsPropertyReceiver) p1;
                Intrinsics.checkNotNullParameter($this$fakeSemanticsNode, "$this$fakeSemanticsNode");
                // Copies the integer from target into a new IntValue and stores it under the INDEX
                // key in the receiver's configuration map, replacing any earlier index.
                int index = ((IntValue) target).value;
                SemanticsKey indexKey = SemanticsProperties.INDEX;
                KProperty property = SemanticsPropertyKeys.PROPERTIES[8];
                IntValue indexValue = new IntValue(index);
                Intrinsics.checkNotNullParameter(property, "property");
                ((SemanticsConfiguration) $this$fakeSemanticsNode).values.put(indexKey, indexValue);
                return Unit.INSTANCE;
            }

            case 10: {
                // Loads a typeface for the requested weight, style, variation and tag through the
                // family's cache, keyed by a new FontCacheKey built from those four fields.
                FontCacheKey request = (FontCacheKey) p1;
                Intrinsics.checkNotNullParameter(request, "it");
                FontFamily $this$fontFamily = (FontFamily) target;
                int style = request.style;
                int variation = request.variation;
                Object tag = request.tag;
                FontWeight weight = request.weight;

                Intrinsics.checkNotNullParameter(weight, "fontWeight");
                FontCacheKey key = new FontCacheKey(weight, style, variation, tag);
                TypefaceCache cache = $this$fontFamily.cache;
                KeyedLambda loader = new KeyedLambda($this$fontFamily, 4, key);

                TypefaceCacheLock lock = cache.lock;
                FontResult result;
                // The labelled block lets a valid cached hit jump straight to the return with
                // result already set.
                cached: {
                    synchronized (lock) {
                        result = (FontResult) cache.cache.get(key);
                        if (result != null) {
                            // An entry that is present but no longer valid is removed and loaded
                            // again rather than returned.
                            if (((FontEntry) result).valid) {
                                break cached;
                            }
                            FontResult removed = (FontResult) cache.cache.remove(key);
                        }
                    }
                    // Loading runs outside the lock so other threads can use the cache meanwhile;
                    // any exception from the loader becomes an IllegalStateException that keeps it
                    // as the cause.
                    try {
                        result = (FontResult) loader.invoke(new KeyedLambda(cache, 5, key));
                    } catch (Exception exception) {
                        throw new IllegalStateException("Could not load font", (Throwable) exception);
                    }

                    synchronized (cache.lock) {
                        // Another thread may have stored this key while the lock was released, and
                        // its entry is then kept; an invalid result is never cached, though it is
                        // still returned.
                        if (cache.cache.get(key) == null && ((FontEntry) result).valid) {
                            cache.cache.put(key, result);
                        }
                    }
                }
                return ((FontEntry) result).typeface;
            }
            // Modes 12 to 15 all take a row index boxed as a Number and pass it to onItemClicked,
            // which branches on the same mode.
            case 12:
                onItemClicked(((Number) p1).intValue());
                return Unit.INSTANCE;
            case 13:
                onItemClicked(((Number) p1).intValue());
                return Unit.INSTANCE;
            case 14:
                onItemClicked(((Number) p1).intValue());
                return Unit.INSTANCE;
            case 15:
                onItemClicked(((Number) p1).intValue());
                return Unit.INSTANCE;
            case 16:
                // Printing the collection itself would recurse back into its own string form, so a
                // self-reference is replaced by a fixed label.
                it = p1;  // p1'i it değişkenine ata
                if (it == (AbstractCollection) target)  // the collection itself, compared by reference
                    return "(this Collection)";  // eğer aynıysa "(this Collection)" döndür
                return String.valueOf(it);  // değilse it'i stringe çevir

            case 17: {
                Map.Entry entry = (Map.Entry) p1;  // Parametreyi Map.Entry'e cast et
                Intrinsics.checkNotNullParameter(entry, "it");  // Null olmadığından emin ol
                // Key and value get the same self-reference check: an entry with key "a" and value
                // 1 gives "a=1", and one whose value is the map itself gives "a=(this Map)".
                final AbstractMap $this$formatToString = (AbstractMap) target;
                // Entry'yi stringe çevir
                StringBuilder builder = new StringBuilder();
                final Object key = entry.getKey();
                // Key kontrolü
                StringBuilder withKey = builder.append(key == $this$formatToString ? "(this Map)" : String.valueOf(key)).append('=');
                final Object value = entry.getValue();

                // Value kontrolü
                return withKey.append(value == $this$formatToString ? "(this Map)" : String.valueOf(value)).toString();
            }
            default:
                // Any mode with no case above, such as 11 or 18, lands here. The range's last
                // index is inclusive, hence last + 1: first 1 and last 3 on "abcde" give "bcd".
                CharRange range = (CharRange) p1;
                Intrinsics.checkNotNullParameter(range, "it");
                return ((CharSequence) target).subSequence(range.first, range.last + 1).toString();

        }
    }
}
