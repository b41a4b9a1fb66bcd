/*
 * Counts one timer down in one-second ticks, storing the time left in the shared Timer and
 * refreshing its bound text and circular progress; in mode 1 each tick also updates the service
 * notification at the timer's current list position. When it finishes, it cancels the timer's
 * CountDownTimer, opens TimerActivity with the label text, removes the timer from
 * TimerService.timers and refreshes the home pager. Once the list is empty, the service stops and
 * the home tab rows switch over. Mode 1 also cancels that timer's notification first and, if
 * timers remain, asks the service to resume them all.
 */
package app.format;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.clock.ui.HomeTabs;

import com.example.alarm.App.Activitys.Timer.TimerActivity;
import com.example.alarm.App.Service.TimerService;
import com.example.alarm.App.custom_view.CircularProgressView;

import app.alarm.data.Timer;

import util.Helpers;

import views.DeleteClockItemBinding;

import java.util.ArrayList;

/** Counts a timer down, showing the time left on its page and, in mode 1, in its notification. */
public final class TimerCountdown extends CountDownTimer {
    // 0 only updates the views; 1 also keeps the service notification in sync
    public final int mode;

    public final TimerService service;
    public final int index;
    /**
     * Shared with the service: the callbacks read and write its remainingTime, binding and
     * countDownTimer.
     */
    public final Timer timerState;

    /**
     * Mode 1 constructor, told apart from the mode 0 one by argument order; e.g. remainingTime
     * 65000 gives ticks about every 1000 ms and onFinish after roughly 65 s.
     */
    public TimerCountdown(Timer timerState, TimerService service, int index, long remainingTime) {
        super(remainingTime, 1000);
        this.mode = 1;
        this.timerState = timerState;
        this.service = service;
        this.index = index;
    }

    /**
     * Mode 0 constructor with the same one-second interval, taking the duration as its first
     * argument.
     */
    public TimerCountdown(long millisInFuture, Timer timerState, TimerService service, int index) {
        super(millisInFuture, 1000);
        this.mode = 0;
        this.timerState = timerState;
        this.service = service;
        this.index = index;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Mode 0 breaks out to the shared view update below; any other mode runs the view update
        // plus the notification update inside the default branch and returns.
        switch (this.mode) {
            case 0:
                break;
            default:
                Timer timerState = this.timerState;
                // Stored before any view work so the Timer holds the latest value even when no
                // page is bound.
                timerState.remainingTime = millisUntilFinished;
                DeleteClockItemBinding deleteClockItemBinding = timerState.binding;
                // Binding is null while the timer's page is not bound; every view access is
                // guarded so the tick still updates the state.
                TextView textView = (deleteClockItemBinding != null ? deleteClockItemBinding.timeText : null);
                if (textView != null) {
                    textView.setText(Helpers.formatDuration(millisUntilFinished));
                }
                DeleteClockItemBinding deleteClockItemBinding2 = timerState.binding;
                if (deleteClockItemBinding2 != null) {
                    CircularProgressView circularProgressView = deleteClockItemBinding2.progressView;
                    if (circularProgressView != null) {
                        // Progress is set in milliseconds cast to int, e.g. 90000 ms left sets
                        // progress 90000.
                        circularProgressView.setProgress((int) millisUntilFinished);
                    }
                }
                // The position is looked up on every tick because removals in onFinish shift later
                // indices; indexOf gives -1 when the timer is no longer listed.
                service.updateNotification(TimerService.timers.indexOf(timerState), millisUntilFinished);
                return;
        }
        Timer timerState2 = this.timerState;
        timerState2.remainingTime = millisUntilFinished;
        DeleteClockItemBinding deleteClockItemBinding3 = timerState2.binding;
        TextView textView2 = (deleteClockItemBinding3 != null ? deleteClockItemBinding3.timeText : null);
        if (textView2 != null) {
            textView2.setText(Helpers.formatDuration(millisUntilFinished));
        }
        DeleteClockItemBinding deleteClockItemBinding4 = timerState2.binding;
        if (deleteClockItemBinding4 != null) {
            CircularProgressView circularProgressView2 = deleteClockItemBinding4.progressView;
            if (circularProgressView2 != null) {
                circularProgressView2.setProgress((int) millisUntilFinished);
            }
        }
    }

    @Override
    public final void onFinish() {
        CharSequence charSequence = null;
        Timer timerState;
        TimerService timerService;
        // the timer's position now: timers before it may have run out or been deleted since it started
        int position = TimerService.timers.indexOf(this.timerState);
        switch (this.mode) {
            case 0:
                timerState = this.timerState;
                // The stored CountDownTimer is cancelled and cleared so the Timer no longer refers
                // to it once the Timer leaves the list.
                CountDownTimer countDownTimer = timerState.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                timerState.countDownTimer = null;
                Intent intent = new Intent(this.service, TimerActivity.class);
                // NEW_TASK is needed to start an activity from a Service context; CLEAR_TOP brings
                // an already running TimerActivity back to the top of its task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DeleteClockItemBinding deleteClockItemBinding = timerState.binding;
                if (deleteClockItemBinding != null) {
                    TextView textView = deleteClockItemBinding.timeLabel;
                    if (textView != null) {
                        charSequence = textView.getText();
                    }
                }
                // String.valueOf turns a null label into the text "null", so the extra itself is
                // never null.
                intent.putExtra("TIMERTIME", String.valueOf(charSequence));
                timerService = this.service;
                timerService.startActivity(intent);
                ArrayList arrayList = TimerService.timers;
                // Removes by the position found before the switch, then hands the shortened list
                // to the pager so that page goes away.
                arrayList.remove(position);
                HomeTabs.pagerAdapter().setItems(arrayList);
                // With no timers left, the service leaves the foreground, removing its
                // notification, and stops; the home tab then shows rowFifth and hides avatarView
                // and rowSixth.
                if (arrayList.isEmpty()) {
                    timerService.stopForeground(true);
                    timerService.stopSelf();
                    HomeTabs.timerBinding().rowFifth.setVisibility(View.VISIBLE);
                    HomeTabs.timerBinding().avatarView.setVisibility(View.GONE);
                    HomeTabs.timerBinding().rowSixth.setVisibility(View.GONE);
                }
                return;
        }
        timerState = this.timerState;
        CountDownTimer countDownTimer2 = timerState.countDownTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        timerState.countDownTimer = null;
        NotificationManager notificationManager = HomeTabs.notificationManager();
        ArrayList arrayList3 = TimerService.timers;
        // The notification id is read from the list entry before that entry is removed below; the
        // order of these steps matters.
        notificationManager.cancel(((Timer) arrayList3.get(position)).timerId);
        Intent intent2 = new Intent(this.service, TimerActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        DeleteClockItemBinding deleteClockItemBinding2 = timerState.binding;
        if (deleteClockItemBinding2 != null) {
            TextView textView2 = deleteClockItemBinding2.timeLabel;
            if (textView2 != null) {
                charSequence = textView2.getText();
            }
        }
        intent2.putExtra("TIMERTIME", String.valueOf(charSequence));
        TimerService timerService2 = this.service;
        timerService2.startActivity(intent2);
        arrayList3.remove(position);
        HomeTabs.pagerAdapter().setItems(arrayList3);
        if (arrayList3.isEmpty()) {
            timerService2.stopForeground(true);
            timerService2.stopSelf();
            HomeTabs.timerBinding().rowFifth.setVisibility(View.VISIBLE);
            HomeTabs.timerBinding().avatarView.setVisibility(View.GONE);
            HomeTabs.timerBinding().rowSixth.setVisibility(View.GONE);
            return;
        }
        // Only mode 1 asks the service to resume the remaining timers after one finishes.
        timerService2.resumeAllTimers();
    }
}
