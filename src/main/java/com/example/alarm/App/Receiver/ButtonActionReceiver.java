/*
 * Handles the timer notification buttons: a "delete" action finds a timer by id in TimerService's
 * shared static list and stops it, and a "pause_resume" action toggles the timer at a list
 * position. Both read and change TimerService.timers and TimerService.instance directly and drive
 * the HomeTabs timer UI, so they rely on that shared state being set up by the service and screen.
 * Pausing is done here with a new notification, while resuming goes through a RESUME_TIMER intent
 * to TimerService.
 */
package com.example.alarm.App.Receiver;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;
import app.clock.ui.HomeTabs;
import androidx.viewpager.widget.ViewPager;

import app.alarm.data.Timer;
import app.binding.PickerLayoutBinding;
import timer.TimerFragment;

import com.example.alarm.App.Service.TimerService;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonActionReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        if (action != null) {
            int index = 0;
            // Switching on the hash and then calling equals keeps a different action with a
            // colliding hash from being treated as one of these two; a null or unknown action has
            // no effect.
            switch (action.hashCode()) {
                case -1335458389: // "delete"
                    if (action.equals("delete")) {
                        // With no timer_id extra the id defaults to 0, so a timer whose id is 0,
                        // if any, is the one deleted.
                        int timerId = intent.getIntExtra("timer_id", 0);
                        ArrayList timers = TimerService.timers;
                        int position = -1;
                        if (!timers.isEmpty()) {
                            // Finds the list position of the timer with this id. If several match,
                            // the last wins; if none match, or the list is empty, position stays
                            // -1 and no timer is cancelled.
                            for (Object item : timers) {
                                int nextIndex = index + 1;
                                // index only goes negative after int overflow, which
                                // throwIndexOverflow reports instead of matching a wrong position.
                                if (index >= 0) {
                                    if (timerId == ((Timer) item).timerId) {
                                        PickerLayoutBinding binding = TimerFragment.binding;
                                        ((ViewPager) HomeTabs.timerBinding().pager).setCurrentItem(index);
                                        position = index;
                                    }
                                    index = nextIndex;
                                } else {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                            }
                        }
                        if (position < 0) {
                            break;
                        }
                        // Cancelling and clearing the countdown before removal stops further ticks
                        // for this timer.
                        CountDownTimer countDownTimer = ((Timer) timers.get(position)).countDownTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        ((Timer) timers.get(position)).countDownTimer = null;
                        // With more than three timers, e.g. four, removeTimer gets true; with
                        // three or fewer it gets false. If the service instance is null nothing is
                        // removed.
                        if (timers.size() > 3) {
                            TimerService service = TimerService.instance;
                            if (service != null) {
                                service.removeTimer(true);
                                break;
                            }
                        } else {
                            TimerService service = TimerService.instance;
                            if (service != null) {
                                service.removeTimer(false);
                                break;
                            }
                        }
                    }
                    break;
                case 1849892502: // "pause_resume"
                    if (action.equals("pause_resume")) {
                        // The position indexes straight into the list, so one outside it throws
                        // IndexOutOfBoundsException; a missing extra means position 0.
                        int listPosition = intent.getIntExtra("list_position", 0);
                        ArrayList timerList = TimerService.timers;
                        Timer selected = (Timer) timerList.get(listPosition);
                        Intrinsics.checkNotNullExpressionValue(selected, "get(...)");
                        Timer timer = selected;
                        Notification notification = null;
                        // Pausing: stop the countdown, mark the timer stopped and replace its
                        // notification, posted under its timer id, with one built from the
                        // remaining time and a Resume label.
                        if (timer.playing) {
                            CountDownTimer countDownTimer = timer.countDownTimer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            timer.playing = false;
                            TimerService service = TimerService.instance;
                            if (service != null) {
                                notification = service.buildNotification("Resume", ((Timer) timerList.get(listPosition)).remainingTime, listPosition);
                            }
                            HomeTabs.notificationManager().notify(((Timer) timerList.get(listPosition)).timerId, notification);
                        } else {
                            // Resuming: record the position, refresh the pager adapter and mark
                            // the timer playing before TimerService is asked to restart it with
                            // its remaining time.
                            TimerService.resumePosition = listPosition;
                            PickerLayoutBinding binding = TimerFragment.binding;
                            HomeTabs.pagerAdapter().notifyDataSetChanged();
                            timer.playing = true;
                            Intent resumeIntent = new Intent(context, TimerService.class);
                            resumeIntent.setAction("RESUME_TIMER");
                            resumeIntent.putExtra("timerPosition", listPosition);
                            resumeIntent.putExtra("timeLeft", timer.remainingTime);
                            // Only positions 0 to 2 ask the service for notifications; position 3
                            // and later do not.
                            if (listPosition <= 2) {
                                resumeIntent.putExtra("showNotifications", true);
                            } else {
                                resumeIntent.putExtra("showNotifications", false);
                            }
                            // From API 26 a service started from the background must be started as
                            // a foreground service.
                            if (Build.VERSION.SDK_INT >= 26) {
                                ContextCompat.startForegroundService(context, resumeIntent);
                            } else {
                                context.startService(resumeIntent);
                            }
                        }
                        // The rows follow the new playing state: row two shows while playing, row
                        // four while paused. Any exception here is swallowed, so the toggle
                        // already applied stays in effect.
                        try {
                            if (timer.playing) {
                                PickerLayoutBinding binding = TimerFragment.binding;
                                HomeTabs.timerBinding().rowSecond.setVisibility(View.VISIBLE);
                                HomeTabs.timerBinding().rowFourth.setVisibility(View.GONE);
                                return;
                            }
                            PickerLayoutBinding binding = TimerFragment.binding;
                            HomeTabs.timerBinding().rowSecond.setVisibility(View.GONE);
                            HomeTabs.timerBinding().rowFourth.setVisibility(View.VISIBLE);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    break;
            }
        }
    }
}
