/*
 * Runs one deferred action on a target object, chosen by kind, for the view, screen or helper that
 * posted it. Each case casts target to the type its kind expects and acts once, but kinds 7, 11,
 * 12 and 13 post the same instance again, so they repeat until their own state stops them or the
 * runnable is removed. Kinds 8 and 10 break instead of returning, which ends run() the same way.
 * Anything thrown inside run(), checked or not, leaves it unchanged through rethrow().
 */
package androidx.activity;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.HoverListView;
import androidx.compose.ui.platform.AndroidComposeView;
import app.clock.ui.HomeTabs;
import androidx.viewpager.widget.ViewPager;

import com.example.alarm.App.Activitys.Timer.TimerActivity;
import com.example.alarm.App.custom_view.CustomCloseAlarmPulsatingButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.tapovan.alarm.clock.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import autoscroll.FlingScroller;
import autoscroll.TouchScrollHelper;
import util.Helpers;
import drag.DragHelper;
import drawable.AnimatedDrawable;
import app.alarm.data.Alarm;
import app.alarm.data.NamedPair;
import node.ViewActionHolder;
import pulse.PulseEndAction;
import sheet.BottomSheetCallback;
import app.clock.ui.AlarmStore;

/**
 * The runnables that views and screens post, picked by kind: among them the timer's overtime tick
 * (11), the alarm list's "next alarm in" line (12) and the pulse of the ringing screen's close
 * button (13).
 */
public final class PostedRunnable implements Runnable
{
    /**
     * Picks the case in run(); a value with no case of its own, such as 9 or any value above 14,
     * takes the default branch.
     */
    public final int kind;
    /**
     * Cast in run() to the type the kind needs; a mismatch throws ClassCastException, which is
     * passed on as is.
     */
    public final Object target;

    public PostedRunnable(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    public final void run()
    {
        // Date parsing below may throw a checked exception; it is passed on unchanged
        try
        {
            switch (kind)
            {
                // The finish is allowed to fail in two known ways: an IllegalStateException or
                // NullPointerException whose message equals one of the exact strings below is
                // swallowed, and any other failure goes on up.
                case 0:
                    try
                    {
                        ((ComponentActivity) target).finishAfterTransition();
                    }
                    catch (IllegalStateException e)
                    {
                        // TextUtils.equals treats a null message as different from the string, so
                        // an exception without a message is thrown again.
                        if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState"))
                        {
                            throw e;
                        }
                    }
                    catch (NullPointerException e)
                    {
                        if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference"))
                        {
                            throw e;
                        }
                    }
                    return;

                case 1:
                    AnimatedDrawable drawable = (AnimatedDrawable) target;
                    // The flag is set before invalidateSelf() so the redraw it triggers already
                    // sees the drawable as animating.
                    drawable.setAnimating(true);
                    drawable.invalidateSelf();
                    return;

                case 2:
                    HoverListView listView = (HoverListView) target;
                    // The field is cleared before the state refresh, since this runnable is the
                    // pending hover work and has now run.
                    listView.resolveHoverRunnable = null;
                    listView.drawableStateChanged();
                    return;

                case 3:
                    SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) target;
                    // Focus is checked when the runnable runs, not when it was posted; if the
                    // field lost focus in between, no keyboard is requested.
                    if (searchText.hasFocus())
                    {
                        InputMethodManager inputMethodManager = (InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(searchText, 0);
                    }
                    return;

                case 4:
                    ((Toolbar) target).showOverflowMenu();
                    return;

                case 5:
                    AndroidComposeView composeView = (AndroidComposeView) target;
                    // Removes any other queued posts of this same instance, so one replay happens
                    // however often it was posted.
                    composeView.removeCallbacks(this);
                    MotionEvent motionEvent = composeView.previousMotionEvent;
                    if (motionEvent != null)
                    {
                        // Only the first pointer's tool type decides whether the event counts as a
                        // mouse event.
                        boolean isMouse = motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
                        int action = motionEvent.getActionMasked();
                        // For a mouse, the event is replayed unless it is ACTION_HOVER_EXIT or
                        // ACTION_UP. For other tools, only ACTION_UP stops it.
                        boolean replay = isMouse ? (action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP) : action != MotionEvent.ACTION_UP;
                        if (replay)
                        {
                            int replayedAction;
                            // Hover enter and hover move are replayed as a hover move; every other
                            // action as a move.
                            if (action != MotionEvent.ACTION_HOVER_MOVE && action != MotionEvent.ACTION_HOVER_ENTER)
                            {
                                replayedAction = MotionEvent.ACTION_MOVE;
                            }
                            else
                            {
                                replayedAction = MotionEvent.ACTION_HOVER_MOVE;
                            }
                            // The copy is stamped with resendTime, not the current time, and is
                            // sent without forcing hover.
                            composeView.sendSimulatedEvent(motionEvent, replayedAction, composeView.resendTime, false);
                        }
                    }
                    return;

                case 6:
                    ((ViewActionHolder) target).callback.invoke();
                    return;

                case 7:
                    // The auto-scroll loop: while running is true, each frame scrolls the list and
                    // posts this runnable again with postOnAnimation; setting running to false
                    // ends it.
                    TouchScrollHelper scrollHelper = (TouchScrollHelper) target;
                    if (scrollHelper.running)
                    {
                        FlingScroller scroller = scrollHelper.scroller;
                        if (scrollHelper.needsReset)
                        {
                            scrollHelper.needsReset = false;
                            // Restarts timing at the current animation time. A stopTime of -1
                            // means not yet stopped, so the ramp-down test below is false.
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            scroller.startTime = now;
                            scroller.stopTime = -1L;
                            scroller.lastTime = now;
                            scroller.stopValue = 0.5F;
                        }
                        long stopTime = scroller.stopTime;
                        // true once the ramp-down after stopping is over
                        boolean rampedDown = stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > stopTime + scroller.rampDownDuration;
                        // Scrolling goes on only while the ramp-down is not over and the helper
                        // still says it should animate.
                        if (!rampedDown && scrollHelper.shouldAnimate())
                        {
                            if (scrollHelper.needsCancel)
                            {
                                // One ACTION_CANCEL is sent to the target view, so its gesture in
                                // progress is dropped before the list scrolls under it; the flag
                                // stops it being sent twice, and the event is recycled after use.
                                scrollHelper.needsCancel = false;
                                long currentTime = SystemClock.uptimeMillis();
                                MotionEvent cancel = MotionEvent.obtain(currentTime, currentTime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                                scrollHelper.target.onTouchEvent(cancel);
                                cancel.recycle();
                            }
                            // A lastTime of 0 means timing never started; the reset branch above
                            // sets it, so this throws only when neither happened.
                            if (scroller.lastTime == 0L)
                            {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.valueAt(currentTime);
                            long scrollDelta = currentTime - scroller.lastTime;
                            scroller.lastTime = currentTime;
                            // The factor 4v - 4v² is 0 at v = 0 and v = 1 and peaks at 1 at v =
                            // 0.5. With 16 ms since the last frame, v = 0.5 and a targetVelocity
                            // of 2, the list scrolls 16 × 1 × 2 = 32; the int cast drops any
                            // fraction.
                            int scrollAmount = (int)((float)scrollDelta * (value * 4F + -4F * value * value) * scroller.targetVelocity);
                            scrollHelper.listView.scrollListBy(scrollAmount);
                            scrollHelper.target.postOnAnimation(this);
                        } else
                        {
                            // Not posting again here is what stops the loop.
                            scrollHelper.running = false;
                        }
                    }
                    return;

                case 8:
                    ((DragHelper) target).setDragState(0);
                    break;

                case 10:
                    ViewPager viewPager = (ViewPager) target;
                    // Settling on the current page leaves the pager idle and its pages populated.
                    viewPager.setCurrentItem(viewPager.getCurrentItem(), false);
                    break;

                case 11:
                    TimerActivity timerActivity = (TimerActivity) target;
                    // One second is taken off per tick and nothing stops it at zero, so the time
                    // left goes negative and shows with a leading minus.
                    timerActivity.timeLeftMillis -= 1000L;

                    long timeLeft = timerActivity.timeLeftMillis;
                    String sign = "";
                    if (timeLeft < 0L) {
                        sign = "-";
                    }
                    long absMillis = Math.abs(timeLeft);
                    // Hours are taken modulo 24. For 3,723,000 ms: 1 hour, 2 minutes, 3 seconds,
                    // shown as "01:02:03"; for -61,000 ms hours are 0 and the text is "-01:01".
                    long hoursLeft = absMillis / 3600000 % 24;
                    String text;
                    if (hoursLeft > 0L) {
                        text = String.format("%s%02d:%02d:%02d", sign, hoursLeft, absMillis / 60000L % 60, absMillis / 1000L % 60);
                    } else {
                        text = String.format("%s%02d:%02d", sign, absMillis / 60000L % 60, absMillis / 1000L % 60);
                    }
                    timerActivity.getBinding().timeText.setText(text);

                    // The same runnable is posted again one second later, so the display ticks
                    // each second.
                    timerActivity.handler.postDelayed(this, 1000L);
                    return;

                case 12:
                    Context context = (Context) target;
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // The reference time is cut to the whole minute, as each alarm time below is,
                    // so the differences are whole minutes.
                    long now = calendar.getTimeInMillis();
                    // Alarm times must match "hh:mm a" in English. A parse failure in the dated
                    // branch is printed and that alarm is skipped; in the weekday and daily
                    // branches it leaves run() through the outer catch.
                    SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    Long nextAlarm = null;
                    // An alarm counts only when exactly one of skipNext and enabled is set. The
                    // earliest upcoming time among counted alarms is kept in nextAlarm.
                    for (Alarm alarm : AlarmStore.alarms) {
                      if (!alarm.nextOn) {
                        if(!alarm.enabled)
                          continue;
                      } else if(alarm.enabled)
                        continue;

                      String specificDate = alarm.date;
                      String alarmTime = alarm.time;
                      if (specificDate != null) {
                          try { 
                              SimpleDateFormat dateFormatter = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());
                              Date date = dateFormatter.parse(alarm.date);
                              Calendar specificAlarmCalendar = Calendar.getInstance();
                              specificAlarmCalendar.setTime(date);
                              Date timeDate = timeFormat.parse(alarmTime);
                              Calendar alarmTimeCalendar = Calendar.getInstance();
                              alarmTimeCalendar.setTime(timeDate);

                              // The date comes from the specific date and the clock time from the
                              // time string.
                              specificAlarmCalendar.set(Calendar.HOUR_OF_DAY, alarmTimeCalendar.get(Calendar.HOUR_OF_DAY));
                              specificAlarmCalendar.set(Calendar.MINUTE, alarmTimeCalendar.get(Calendar.MINUTE));
                              specificAlarmCalendar.set(Calendar.SECOND, 0);
                              specificAlarmCalendar.set(Calendar.MILLISECOND, 0);
                              // A dated time at or before now is moved one day later; for example
                              // 5-3-2030 07:00 seen at 07:00 that day becomes 6-3-2030 07:00.
                              if (specificAlarmCalendar.getTimeInMillis() <= now) {
                                specificAlarmCalendar.add(Calendar.DAY_OF_YEAR, 1);
                              }
                              // Only a time earlier than the best so far replaces it.
                              if (nextAlarm != null && specificAlarmCalendar.getTimeInMillis() >= nextAlarm)
                                  continue;
                              nextAlarm = specificAlarmCalendar.getTimeInMillis();
                          } catch (Exception e1) {
                              e1.printStackTrace();
                          }
                        }
                      else {
                        // The alarm's selected weekday pairs, each tried as its own candidate
                        // below.
                        ArrayList<NamedPair> days = new ArrayList<NamedPair>();
                        for (Object element : alarm.days) {
                          if (((NamedPair) element).selected) {
                            days.add((NamedPair) element);
                          }
                        }
                        if (!days.isEmpty()) {
                          for (NamedPair pair : days) {
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.SECOND, 0);
                            c.set(Calendar.MILLISECOND, 0);
                            // Setting DAY_OF_WEEK moves the calendar within the current week as
                            // the default locale counts it, which may land in the past.
                            c.set(Calendar.DAY_OF_WEEK, Helpers.toCalendarDay(pair.first));
                            Date date = timeFormat.parse(alarmTime);
                            Calendar alarmCalendar = Calendar.getInstance();
                            alarmCalendar.setTime(date);
                            alarmCalendar.set(Calendar.SECOND, 0);
                            alarmCalendar.set(Calendar.MILLISECOND, 0);

                            c.set(Calendar.HOUR_OF_DAY, alarmCalendar.get(Calendar.HOUR_OF_DAY));
                            c.set(Calendar.MINUTE, alarmCalendar.get(Calendar.MINUTE));

                            // A weekday time at or before now moves one week on; for example
                            // Monday 07:00 seen on Wednesday becomes next Monday 07:00.
                            if (c.getTimeInMillis() <= now) {
                              c.add(Calendar.WEEK_OF_YEAR, 1);
                            }

                            if (nextAlarm != null && c.getTimeInMillis() >= nextAlarm)
                                  continue;
                            nextAlarm = c.getTimeInMillis();
                          }
                        } else {
                          // With neither a date nor weekdays, the candidate is the alarm's time
                          // today.
                          Calendar c = Calendar.getInstance();
                          c.set(Calendar.SECOND, 0);
                          c.set(Calendar.MILLISECOND, 0);
                          Date date = timeFormat.parse(alarm.time);
                          Calendar alarmCalendar = Calendar.getInstance();
                          alarmCalendar.setTime(date);
                          alarmCalendar.set(Calendar.SECOND, 0);
                          alarmCalendar.set(Calendar.MILLISECOND, 0);

                          c.set(Calendar.HOUR_OF_DAY, alarmCalendar.get(Calendar.HOUR_OF_DAY));
                          c.set(Calendar.MINUTE, alarmCalendar.get(Calendar.MINUTE));

                          // If that time has passed, it moves to tomorrow: at 10:00 an alarm of
                          // 09:30 gives tomorrow 09:30.
                          if (c.getTimeInMillis() <= now) {
                            c.add(Calendar.DAY_OF_YEAR, 1);
                          }

                          if (nextAlarm != null && c.getTimeInMillis() >= nextAlarm)
                                  continue;
                          nextAlarm = c.getTimeInMillis();
                        }
                      }
                    }
                    String nextAlarmText = "";
                    if (nextAlarm != null) {
                      // For a difference of 90,060,000 ms this gives 1 day, 1 hour and 1 minute;
                      // days and hours are added only when above zero, minutes always, even 0.
                      long timeDiff = nextAlarm - now;
                      int days = (int)(timeDiff / 86400000); 
                      int hours = (int)(timeDiff / 3600000 % 24); 
                      int minutes = (int)(timeDiff / 60000 % 60); 

                    StringBuilder builder = new StringBuilder();
                    builder.append(context.getString(R.string.next_alarm_in));
                    if (days > 0) {
                      builder.append(days + " " + context.getString(R.string.days) + " ");
                    }
                    if (hours > 0) {
                      builder.append(hours + " " + context.getString(R.string.hours) + " ");
                    }
                    builder.append(minutes + " " + context.getString(R.string.minutes));
                    nextAlarmText = builder.toString();
                    } else {
                      // Reached only when no alarm has exactly one of nextOn and enabled set, so
                      // every alarm with nextOn here is also enabled; its time is taken after the
                      // skipped ring.
                      Long nextSkippingAlarm = null;
                      for (Alarm alarm : AlarmStore.alarms) {
                      if (alarm.nextOn) {
                        ArrayList<NamedPair> days = Helpers.getSelectedDays(alarm);
                        Calendar c;
                                      if (days.size() > 1) {
                                        // With two or more selected days, the second one is
                                        // passed; with one, that one.
                                        c = Helpers.nextOccurrenceAfterDay(alarm, Helpers.toCalendarDay(days.get(1).first));
                                      } else if (days.isEmpty()) {
                                        // an alarm without weekdays skips its next daily or dated ring
                                        c = Helpers.ringAfterNext(alarm, System.currentTimeMillis());
                                      } else {
                                        c = Helpers.nextOccurrenceAfterDay(alarm, Helpers.toCalendarDay(days.get(0).first));
                                      }
                        if (nextSkippingAlarm != null && c.getTimeInMillis() >= nextSkippingAlarm)
                              continue;
                        nextSkippingAlarm = c.getTimeInMillis();
                      }
                    }

                    if (nextSkippingAlarm != null) {
                      // Measured from the current millisecond rather than the whole minute, so the
                      // minute count rounds down.
                      long timeDiff = nextSkippingAlarm - System.currentTimeMillis();
                      int days = (int)(timeDiff / 86400000); 
                      int hours = (int)(timeDiff / 3600000 % 24); 
                      int minutes = (int)(timeDiff / 60000 % 60); 

                    StringBuilder builder = new StringBuilder();
                    builder.append(context.getString(R.string.next_alarm_in));
                    if (days > 0) {
                      builder.append(days + " " + context.getString(R.string.days) + " ");
                    }
                    if (hours > 0) {
                      builder.append(hours + " " + context.getString(R.string.hours) + " ");
                    }
                    builder.append(minutes + " " + context.getString(R.string.minutes));
                    nextAlarmText = builder.toString();
                    } else {
                        // Shown when no alarm of either kind gives a time.
                        nextAlarmText = context.getString(R.string.no_active_alarms);
                    }
                    }
                    // The text goes to the alarm tab's binding, and the same runnable is posted
                    // again on the host's handler each second.
                    HomeTabs.alarmBinding().nextAlarmText.setText(nextAlarmText);
                    AlarmStore.host.handler().postDelayed(this, 1000L);

                    return;

                case 13:
                    CustomCloseAlarmPulsatingButton button = (CustomCloseAlarmPulsatingButton) target;
                    // Both rings grow to twice their size while fading out, the first over 1000 ms
                    // and the second over 700 ms, and each runs its PulseEndAction, numbered 0 and
                    // 1, when it ends.
                    button.getImgAnimation1().animate().scaleX(2.0F).scaleY(2.0F).alpha(0.0F).setDuration(1000L).withEndAction(new PulseEndAction(button, 0));
                    button.getImgAnimation2().animate().scaleX(2.0F).scaleY(2.0F).alpha(0.0F).setDuration(700L).withEndAction(new PulseEndAction(button, 1));
                    // The next pulse starts 1500 ms later, after both animations have ended.
                    button.handler.postDelayed(this, 1500L);
                    return;

                case 14:
                    BottomSheetCallback callback = (BottomSheetCallback) target;
                    // The flag is cleared first so the callback can be posted again from here on.
                    callback.posted = false;
                    DragHelper dragHelper = callback.dragHelper;
                    // While the drag helper is still settling, the callback goes on toward the
                    // target state.
                    if (dragHelper != null && dragHelper.continueSettling())
                    {
                        callback.continueSettlingTo(callback.targetState);
                    } else
                    {
                        BottomSheetBehavior behavior = (BottomSheetBehavior) callback.behavior;
                        // Once settling is over, the target state is set only if the sheet still
                        // reports STATE_SETTLING, so a state set elsewhere meanwhile stays.
                        if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING)
                        {
                            behavior.setState(callback.targetState);
                        }
                    }
                    return;

                default:
                    // Any kind without its own case lands here: the end icon is clicked, then its
                    // drawables jump to their current state, so no state-change animation shows.
                    View endIcon = ((TextInputLayout) target).findViewById(com.google.android.material.R.id.text_input_end_icon);
                    endIcon.performClick();
                    endIcon.jumpDrawablesToCurrentState();
                    return;
            }
        }
        catch (Throwable thrown)
        {
            // Checked and unchecked throwables alike leave run() unchanged, without wrapping.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so a checked throwable is thrown as itself; the
        // RuntimeException return type only lets callers write "throw rethrow(...)", since the
        // method never returns.
        throw (T) thrown;
    }
}
