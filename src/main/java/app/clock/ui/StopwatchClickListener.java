/*
 * Turns taps on the stopwatch screen into service commands and shared-state changes, with one
 * instance per button and an action code choosing the behavior. Start, stop, resume and reset send
 * an Intent action to StopwatchService. They move StopwatchFragment.state through 0 (idle), 1
 * (running) and 2 (stopped), then call updateButtons so the visible controls match the new state.
 * Laps are recorded into the static StopwatchFragment.laps list and pushed to the fragment's
 * lapAdapter, while the two static handlers start or stop the tick runnables. All stopwatch state
 * lives in StopwatchFragment's static fields, so every listener and fragment instance sees the
 * same stopwatch.
 */
package app.clock.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Service.StopwatchService;

import app.adapter.AlarmListAdapter;
import app.alarm.data.LapRecord;
import app.image.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StopwatchClickListener implements View.OnClickListener {
    /**
     * Supplies the context, lapAdapter, formatTime and updateButtons the actions use; it must be
     * attached, because requireContext and requireActivity throw IllegalStateException otherwise.
     */
    public final StopwatchFragment fragment;
    /**
     * Action code set in StopwatchFragment.onCreateView: 0 start, 1 stop, 2 lap, 3 resume, 4
     * reset, and any other value opens settings.
     */
    public final int action;

    public StopwatchClickListener(StopwatchFragment owner, int i) {
        action = i;
        fragment = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        final StopwatchFragment stopwatchFragment = fragment;
        switch (i) {
            case 0: /* startButton click */ {
                // Acts only from idle, so a repeated tap on start cannot send a second
                // ACTION_START or disturb a running or stopped stopwatch.
                if (StopwatchFragment.state == 0) { // IDLE
                    Context context = stopwatchFragment.requireContext();
                    Intent intent = new Intent(stopwatchFragment.requireContext(), StopwatchService.class);
                    intent.setAction("ACTION_START");
                    context.startService(intent);
                    StopwatchFragment.state = 1; // RUNNING
                    stopwatchFragment.updateButtons();
                }
                return;
            }
            case 1: /* stopButton click */ {
                // Only a running stopwatch can be stopped; removing the service update runnable
                // and the lap ticker from their handlers keeps either from running again until
                // resume or a lap posts them back.
                if (StopwatchFragment.state == 1) { // RUNNING
                    Context context = stopwatchFragment.requireContext();
                    Intent intent = new Intent(stopwatchFragment.requireContext(), StopwatchService.class);
                    intent.setAction("ACTION_STOP");
                    context.startService(intent);
                    StopwatchFragment.serviceHandler.removeCallbacks(StopwatchService.Companion.getUpdateRunnable());
                    StopwatchFragment.uiHandler.removeCallbacks(HomeTabs.lapTicker());
                    StopwatchFragment.state = 2; // STOPPED
                    stopwatchFragment.updateButtons();
                }
                return;
            }
            case 2: /* lapButton click */ {
                ArrayList<LapRecord> laps = StopwatchFragment.laps;
                // Lap taps are not gated on state. The first lap has no earlier lap to measure
                // from, so both its lap text and its total are the main timer's text. lapTime
                // restarts at 0, the lap ticker is started, and updateButtons can now reveal the
                // lap views because the list is no longer empty.
                if (laps.isEmpty()) {
                    laps.add(new LapRecord(1, HomeTabs.stopwatchBinding().timerText.getText().toString(), HomeTabs.stopwatchBinding().timerText.getText().toString()));
                    StopwatchFragment.lapTime = 0L;
                    StopwatchFragment.uiHandler.post(HomeTabs.lapTicker());
                    stopwatchFragment.updateButtons();
                } else {
                    // Later laps are inserted at index 0 so the newest is shown first; the number
                    // is computed before the add, so with one lap stored the new record is
                    // numbered 2. The lap text comes from the lap timer label and the total from
                    // the main timer label.
                    laps.add(0, new LapRecord(laps.size() + 1, HomeTabs.stopwatchBinding().lapTimerText.getText().toString(), HomeTabs.stopwatchBinding().timerText.getText().toString()));
                    StopwatchFragment.lapTime = -10L;
                    // Removing before posting leaves exactly one lap ticker queued on uiHandler,
                    // so the lap timer restarts rather than gaining a second callback.
                    StopwatchFragment.uiHandler.removeCallbacks(HomeTabs.lapTicker());
                    StopwatchFragment.uiHandler.post(HomeTabs.lapTicker());
                    // Smallest and largest laps are only tracked once three or more laps exist.
                    if (laps.size() > 2) {
                        StopwatchFragment.hasEnoughLaps = true;
                        if (!laps.isEmpty()) {
                            // sortedWith returns a new list, so laps keeps its newest-first order.
                            // The first element of the sorted copy becomes smallestLap and the
                            // last becomes largestLap, so which lap counts as which follows
                            // LapTimeComparator's ordering.
                            List<LapRecord> sortedLaps = CollectionsKt.sortedWith(laps, new LapTimeComparator(stopwatchFragment));
                            LapRecord lapRecord = (LapRecord) CollectionsKt.first(sortedLaps);
                            Intrinsics.checkNotNullParameter(lapRecord, "<set-?>");
                            StopwatchFragment.smallestLap = lapRecord;
                            if (sortedLaps.isEmpty()) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            LapRecord largest = sortedLaps.get(CollectionsKt.getLastIndex(sortedLaps));
                            Intrinsics.checkNotNullParameter(largest, "<set-?>");
                            StopwatchFragment.largestLap = largest;
                            if (StopwatchFragment.smallestLap == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("smallest");
                                throw null;
                            }
                        }
                    }
                }
                AlarmListAdapter alarmListAdapter = stopwatchFragment.lapAdapter;
                if (alarmListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lapAdapter");
                    throw null;
                }
                // Reached from both branches, so the lap list is refreshed after every lap tap.
                alarmListAdapter.setItems(laps);
                return;
            }
            case 3: /* resumeButton click */ {
                // Resume is accepted only from the stopped state.
                if (StopwatchFragment.state == 2) { // STOPPED
                    Context context = stopwatchFragment.requireContext();
                    Intent intent = new Intent(stopwatchFragment.requireContext(), StopwatchService.class);
                    intent.setAction("ACTION_RESUME");
                    context.startService(intent);
                    // Both branches repost the service update runnable. The lap ticker is reposted
                    // only when laps exist, matching the lap branch, which is where it is first
                    // started.
                    if (!StopwatchFragment.laps.isEmpty()) {
                        StopwatchFragment.serviceHandler.post(StopwatchService.Companion.getUpdateRunnable());
                        StopwatchFragment.uiHandler.post(HomeTabs.lapTicker());
                    } else {
                        StopwatchFragment.serviceHandler.post(StopwatchService.Companion.getUpdateRunnable());
                    }
                    StopwatchFragment.state = 1; // RUNNING
                    stopwatchFragment.updateButtons();
                }
                return;
            }
            case 4: /* resetButton click */ {
                // Callbacks are removed before the values are zeroed, so no pending tick can write
                // a time back over the reset labels.
                StopwatchFragment.serviceHandler.removeCallbacks(StopwatchService.Companion.getUpdateRunnable());
                StopwatchFragment.uiHandler.removeCallbacks(HomeTabs.lapTicker());
                StopwatchFragment.state = 0; // IDLE
                StopwatchFragment.elapsedTime = 0L;
                StopwatchFragment.lapTime = 0L;
                // With both values at 0, formatTime writes "00:00.00" to the main and lap labels.
                HomeTabs.stopwatchBinding().timerText.setText(stopwatchFragment.formatTime(StopwatchFragment.elapsedTime));
                HomeTabs.stopwatchBinding().lapTimerText.setText(stopwatchFragment.formatTime(StopwatchFragment.lapTime));
                ArrayList<LapRecord> laps = StopwatchFragment.laps;
                laps.clear();
                AlarmListAdapter alarmListAdapter = stopwatchFragment.lapAdapter;
                if (alarmListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lapAdapter");
                    throw null;
                }
                alarmListAdapter.setItems(laps);
                // Reset runs in any state. updateButtons with state 0 hides the lap views and
                // shows the start button, and ACTION_RESET is sent only after the local state and
                // list are cleared.
                stopwatchFragment.updateButtons();
                Context requireContext = stopwatchFragment.requireContext();
                Intent intent = new Intent(stopwatchFragment.requireContext(), StopwatchService.class);
                intent.setAction("ACTION_RESET");
                requireContext.startService(intent);
                return;
            }
            // Any code outside 0–4, which onCreateView gives only to the settings button as 5,
            // opens SettingActivity through AppUtils.startActivityAndFinish.
            default: /* settingButton click */ {
                Intent intent = new Intent(stopwatchFragment.requireActivity(), SettingActivity.class);
                FragmentActivity activity = stopwatchFragment.requireActivity();
                AppUtils.startActivityAndFinish(activity, intent, false);
                return;
            }
        }
    }
}
