/*
 * Handles taps on the timer screen, one TimerClickListener per control, with an action code
 * choosing the branch. Codes 0–2 load preset values into the three number pickers, 3 opens the
 * add-timer dialog, and 4 turns the picker values into a new Timer appended to the static
 * TimerService.timers list, then starts TimerService with START_TIMER. Codes 5 and 6 pause and
 * resume the timer on the pager's current page, and 7 and 8 both cancel it. The current pager page
 * is used directly as an index into TimerService.timers, so the two must stay in the same order.
 */
package app.clock.ui;

import android.app.Dialog;
import timer.TimerFragment;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Service.TimerService;
import com.shawnlin.numberpicker.NumberPicker;
import com.tapovan.alarm.clock.app.R;

import app.alarm.data.Timer;
import app.binding.PickerLayoutBinding;
import app.ui.dialog.AddTimerDialog;
import app.image.AppUtils;
import util.Helpers;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class TimerClickListener implements View.OnClickListener {

    public final TimerFragment fragment;
    /**
     * Action code: 0–8 select a branch below, and any larger value opens settings.
     */
    public final int action;

    public TimerClickListener(TimerFragment owner, int i) {
        action = i;
        fragment = owner;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        final TimerFragment timerFragment = fragment;
        switch (i) {
            // Presets 0–2 zero amPmPicker and numberPicker and put 10, 15 or 30 in secondPicker,
            // whose value case 4 formats as the middle field of the duration string.
            // updatePresetSelection follows every picker change, here and in case 4.
            case 0: {
                PickerLayoutBinding binding = TimerFragment.binding;
                ((NumberPicker) HomeTabs.timerBinding().amPmPicker).setValue(0);
                ((NumberPicker) HomeTabs.timerBinding().secondPicker).setValue(10);
                ((NumberPicker) HomeTabs.timerBinding().numberPicker).setValue(0);
                TimerFragment.updatePresetSelection();
                return;
            }
            case 1: {
                PickerLayoutBinding binding = TimerFragment.binding;
                ((NumberPicker) HomeTabs.timerBinding().amPmPicker).setValue(0);
                ((NumberPicker) HomeTabs.timerBinding().secondPicker).setValue(15);
                ((NumberPicker) HomeTabs.timerBinding().numberPicker).setValue(0);
                TimerFragment.updatePresetSelection();
                return;
            }
            case 2: {
                PickerLayoutBinding binding = TimerFragment.binding;
                ((NumberPicker) HomeTabs.timerBinding().amPmPicker).setValue(0);
                ((NumberPicker) HomeTabs.timerBinding().secondPicker).setValue(30);
                ((NumberPicker) HomeTabs.timerBinding().numberPicker).setValue(0);
                TimerFragment.updatePresetSelection();
                return;
            }
            case 3: {
                PickerLayoutBinding binding = TimerFragment.binding;
                // The list holds at most 20 timers: with 20 already stored, the dialog is not
                // shown and a toast reports the limit instead.
                if (TimerService.timers.size() < 20) {
                    FragmentActivity activity = timerFragment.requireActivity();
                    Dialog dialog = new AddTimerDialog(activity).dialog;
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // getWindow can return null, hence the check; 0.5 dims the content behind
                        // the dialog by half.
                        window.setDimAmount(0.5f);
                    }
                    dialog.show();
                    // Cancelling by the back key and by touching outside are both turned off for
                    // the shown dialog.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                } else {
                    Toast.makeText(timerFragment.requireContext(), timerFragment.getString(R.string.can_t_add_more_than_20_timers), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                PickerLayoutBinding binding = TimerFragment.binding;
                // A labelText alpha of exactly 1.0 is taken to mean a time is selected; any other
                // alpha shows the "please select a time" toast and nothing is started.
                if (HomeTabs.timerBinding().labelText.getAlpha() == 1.0f) {
                    // Each picker value is zero-padded to two digits and the three are joined with
                    // colons, so values 1, 5 and 30 become "01:05:30" for Helpers.parseDuration.
                    String hours = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(((NumberPicker) HomeTabs.timerBinding().amPmPicker).getValue())}, 1));
                    String minutes = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(((NumberPicker) HomeTabs.timerBinding().secondPicker).getValue())}, 1));
                    String seconds = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(((NumberPicker) HomeTabs.timerBinding().numberPicker).getValue())}, 1));
                    long duration = Helpers.parseDuration(hours + ":" + minutes + ":" + seconds);
                    // endTime is wall-clock now plus the duration; it is used only to build the
                    // end-time text stored on the Timer.
                    long endTime = System.currentTimeMillis() + duration;
                    ArrayList timers = TimerService.timers;
                    int timerId = Helpers.nextTimerId(timers);
                    String name = "Timer " + timerId;
                    String endTimeText = Helpers.formatEndTime(endTime);
                    // duration is passed as both the third and fifth Timer arguments. The id from
                    // Helpers.nextTimerId also forms the name, so id 3 gives "Timer 3".
                    timers.add(new Timer(timerId, name, duration, endTimeText, duration));
                    // The new timer is last in the list, so its index is size minus 1, for example
                    // 2 after the third add. That index is saved as TimerService.resumePosition
                    // and sent as timerPosition.
                    int position = TimerService.resumePosition = timers.size() - 1;
                    HomeTabs.pagerAdapter().setItems(timers);
                    timerFragment.updateEmptyState();
                    ((NumberPicker) HomeTabs.timerBinding().amPmPicker).setValue(0);
                    ((NumberPicker) HomeTabs.timerBinding().secondPicker).setValue(0);
                    ((NumberPicker) HomeTabs.timerBinding().numberPicker).setValue(0);
                    // The pickers are zeroed first, so starting another timer needs a fresh
                    // selection.
                    TimerFragment.updatePresetSelection();
                    Context context = timerFragment.requireContext();
                    Intent intent = new Intent(context, TimerService.class);
                    intent.setAction("START_TIMER");
                    intent.putExtra("timerPosition", position);
                    intent.putExtra("timeLeft", duration);
                    intent.putExtra("showNotifications", true);
                    Context startContext = timerFragment.requireContext();
                    // API 26 and later use startForegroundService, which expects the service to
                    // call startForeground shortly after it starts; older versions use plain
                    // startService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(startContext, intent);
                    } else {
                        startContext.startService(intent);
                    }
                } else {
                    Toast.makeText(timerFragment.requireContext(), timerFragment.getString(R.string.please_select_a_time), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 5: {
                PickerLayoutBinding binding = TimerFragment.binding;
                ArrayList timers = TimerService.timers;
                // checkNotNullExpressionValue throws if the timer at the current page is null.
                Object obj = timers.get(((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                Timer timer = (Timer) obj;
                CountDownTimer countDownTimer = timer.countDownTimer;
                // The countdown is cancelled only when the timer has one; playing is cleared
                // either way so the pause and resume views can switch.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                timer.playing = false;
                TimerFragment.updatePauseResumeViews(false);
                // Only pager pages 0–2 get a notification. Posting with the timer's timerId
                // replaces any notification already shown under that id.
                if (((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem() < 3) {
                    TimerService service = TimerService.instance;
                    Notification notification = service != null
                            ? service.buildNotification("Resume", ((Timer) timers.get(((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem())).remainingTime,
                            ((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem()) : null;
                    HomeTabs.notificationManager().notify(((Timer) timers.get(((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem())).timerId, notification);
                }
                return;
            }
            case 6: {
                PickerLayoutBinding binding = TimerFragment.binding;
                // resumePosition is set to the current page before the service is told to resume
                // it.
                TimerService.resumePosition = ((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem();
                HomeTabs.pagerAdapter().notifyDataSetChanged();
                ArrayList timers = TimerService.timers;
                ((Timer) timers.get(((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem())).playing = true;
                TimerFragment.updatePauseResumeViews(true);
                Context context = timerFragment.requireContext();
                Intent intent = new Intent(context, TimerService.class);
                intent.setAction("RESUME_TIMER");
                intent.putExtra("timerPosition", ((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem());
                intent.putExtra("timeLeft", ((Timer) timers.get(((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem())).remainingTime);
                // Uses the same 0–2 range as pause, so notifications are requested only for the
                // first three pages.
                if (((ViewPager) HomeTabs.timerBinding().pager).getCurrentItem() <= 2) {
                    intent.putExtra("showNotifications", true);
                } else {
                    intent.putExtra("showNotifications", false);
                }
                Context startContext = timerFragment.requireContext();
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(startContext, intent);
                } else {
                    startContext.startService(intent);
                }
                return;
            }
            case 7: {
                PickerLayoutBinding binding = TimerFragment.binding;
                // Actions 7 and 8 both cancel the timer on the current page in the same way.
                TimerFragment.cancelCurrentTimer();
                return;
            }
            case 8: {
                PickerLayoutBinding binding = TimerFragment.binding;
                TimerFragment.cancelCurrentTimer();
                return;
            }
            // Any code above 8 opens SettingActivity through AppUtils.startActivityAndFinish.
            default: {
                PickerLayoutBinding binding = TimerFragment.binding;
                FragmentActivity activity = timerFragment.requireActivity();
                Intent intent = new Intent(activity, SettingActivity.class);
                FragmentActivity currentActivity = timerFragment.requireActivity();
                AppUtils.startActivityAndFinish(currentActivity, intent, false);
                return;
            }
        }
    }
}
