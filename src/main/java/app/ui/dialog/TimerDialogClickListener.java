/*
 * Handles clicks on every AddTimerDialog button, with the behaviour chosen by an action code fixed
 * at construction. Cancel dismisses the dialog. The presets write 0:10:00, 0:15:00 or 0:30:00 into
 * the pickers and call refreshButtons. Start turns the picked time into a new Timer, appends it to
 * the shared TimerService.timers list, shows it in the home pager and asks TimerService to run it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import app.clock.ui.HomeTabs;
import androidx.viewpager.widget.ViewPager;

import app.alarm.data.Timer;
import app.binding.AddTimerViewBinding;
import util.Helpers;
import com.example.alarm.App.Service.TimerService;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class TimerDialogClickListener implements View.OnClickListener {

    public final int action;
    public final AddTimerDialog dialog;

    public TimerDialogClickListener(AddTimerDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AddTimerDialog timerDialog = this.dialog;
        // 0 = cancel, 1 = start, 2..4 = 10/15/30 minute presets
        switch (action) {
            case 0:
                timerDialog.dialog.dismiss();
                return;
            case 1:
                AddTimerViewBinding binding = timerDialog.binding;
                // Readiness comes from the alpha that refreshButtons sets, so exact equality with
                // 1.0 means at least one picker is non-zero.
                boolean ready = binding.startDialogBtn.getAlpha() == 1.0f;
                Activity activity = timerDialog.activity;
                if (!ready) {
                    Toast.makeText(activity, activity.getString(R.string.please_select_a_time), 0).show();
                    return;
                }
                // Each value becomes two digits and the three are joined, e.g. 1 h 5 m 0 s gives
                // 01:05:00, for Helpers.parseDuration; the result is added to the current time in
                // milliseconds to get the end time.
                String hours = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(binding.hourPicker.getValue())}, 1));
                String minutes = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(binding.minutePicker.getValue())}, 1));
                String seconds = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(binding.secondPicker.getValue())}, 1));
                long duration = Helpers.parseDuration(hours + ":" + minutes + ":" + seconds);
                long endTime = System.currentTimeMillis() + duration;
                ArrayList<Timer> timers = TimerService.timers;
                int nextTimerId = Helpers.nextTimerId(timers);
                String name = "Timer " + nextTimerId;
                String finishTime = Helpers.formatEndTime(endTime);
                // The new timer becomes the last element, so size minus one below is its index for
                // the resume position, the pager page and the service extra; these reads must come
                // after the add.
                timers.add(new Timer(nextTimerId, name, duration, finishTime, duration));
                TimerService.resumePosition = timers.size() - 1;
                HomeTabs.pagerAdapter().setItems(timers);
                ((ViewPager) HomeTabs.timerBinding().pager).setCurrentItem(timers.size() - 1);
                Intent intent = new Intent(activity, TimerService.class);
                intent.setAction("START_TIMER");
                intent.putExtra("timerPosition", timers.size() - 1);
                intent.putExtra("timeLeft", duration);
                // Notifications are requested only while there are three timers or fewer, counting
                // the new one.
                intent.putExtra("showNotifications", timers.size() <= 3);
                // From API 26, a service started while the app may be in the background must be
                // started as a foreground service.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(activity, intent);
                } else {
                    activity.startService(intent);
                }
                timerDialog.dialog.dismiss();
                return;
            case 2:
                AddTimerViewBinding binding2 = timerDialog.binding;
                binding2.hourPicker.setValue(0);
                binding2.minutePicker.setValue(10);
                binding2.secondPicker.setValue(0);
                // Values set from code are followed by refreshButtons so that the start alpha and
                // the preset highlight match them.
                timerDialog.refreshButtons();
                return;
            case 3:
                AddTimerViewBinding binding3 = timerDialog.binding;
                binding3.hourPicker.setValue(0);
                binding3.minutePicker.setValue(15);
                binding3.secondPicker.setValue(0);
                timerDialog.refreshButtons();
                return;
            // Code 4, and any other unlisted code, applies the 30 minute preset.
            default:
                AddTimerViewBinding binding4 = timerDialog.binding;
                binding4.hourPicker.setValue(0);
                binding4.minutePicker.setValue(30);
                binding4.secondPicker.setValue(0);
                timerDialog.refreshButtons();
                return;
        }
    }
}
