package androidx.activity;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w1_2;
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
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import autoscroll.FlingScroller;
import autoscroll.TouchScrollHelper;
import util.Checks;
import drag.SwipeRefreshHelper;
import drawable.AnimatedDrawable;
import app.alarm.data.Alarm;
import app.alarm.data.NamedPair;
import node.ViewActionHolder;
import pulse.PulseEndAction;
import sheet.BottomSheetCallback;
import app.clock.ui.AlarmStore;
import viewsupport.ViewSupport;

public final class k_2 implements Runnable
{
    public final int b;
    public final Object e;

    public k_2(Object obj, int type)
    {
        this.b = type;
        this.e = obj;
    }

    public final void run()
    {
        java.util.List list;
        long millis;
        int type = this.b;
        int i = 0;
        // Date parsing below may throw a checked exception; it is passed on unchanged
        try
        {
            switch (type)
            {
                case 0:
                    try
                    {
                        ((ComponentActivity) e).finishAfterTransition();
                    }
                    catch (IllegalStateException e)
                    {
                        // Only these two exact messages are swallowed. Any other exception of the
                        // same type, or a reworded message, is thrown again.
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
                    AnimatedDrawable animatedvectordrawable = (AnimatedDrawable) e;
                    animatedvectordrawable.setAnimating(true);
                    animatedvectordrawable.invalidateSelf();
                    return;

                case 2:
                    w1_2 disabledactionbuttonview = (w1_2) e;
                    disabledactionbuttonview.o = null;
                    disabledactionbuttonview.drawableStateChanged();
                    return;

                case 3:
                    SearchView.SearchAutoComplete autocompletetextview = (SearchView.SearchAutoComplete) e;
                    if (autocompletetextview.hasFocus())
                    {
                        InputMethodManager inputmethodmanager = (InputMethodManager) autocompletetextview.getContext().getSystemService("input_method");
                        inputmethodmanager.showSoftInput(autocompletetextview, 0);
                    }
                    return;

                case 4:
                    ((Toolbar) e).showOverflowMenu();
                    return;

                case 5:
                    AndroidComposeView androidcomposeview = (AndroidComposeView) e;
                    // Drops any other pending copy of this runnable, so the stored event is
                    // replayed at most once per post.
                    androidcomposeview.removeCallbacks(this);
                    MotionEvent motionevent = androidcomposeview.h0;
                    if (motionevent != null)
                    {
                        int type1 = motionevent.getToolType(0);
                        int isMouse = type1 == 3? 1: 0;
                        int event =  motionevent.getActionMasked();
                        // For a mouse (tool type 3), the event is replayed unless it is
                        // ACTION_HOVER_EXIT or ACTION_UP. For other tools, only ACTION_UP stops
                        // it.
                        int j = (isMouse != 0) ? ((event == 10 || event == 1) ? 0: 1): ((event == 1) ? 0: 1);
                        if (j != 0)
                        {
                            int mode;
                            // Hover enter and hover move use mode 7; every other replayed action
                            // uses mode 2.
                            if (event != 7 && event != 9)
                            {
                                mode = 2;
                            }
                            else
                            {
                                mode = 7;
                            }
                            androidcomposeview.y(motionevent, mode, androidcomposeview.i0_3, false);
                        }
                    }
                    return;

                case 6:
                    ViewActionHolder ueffectwindow2 = (ViewActionHolder) e;
                    ueffectwindow2.callback.invoke();
                    return;

                case 7:
                    TouchScrollHelper scrollhelper = (TouchScrollHelper) e;
                    if (scrollhelper.running)
                    {
                        FlingScroller flingscroller2;
                        if (scrollhelper.needsReset)
                        {
                            scrollhelper.needsReset = false;
                            FlingScroller flingscroller1 = scrollhelper.scroller;
                            flingscroller1.getClass();
                            // Restarts timing at the current animation time. A stopTime of -1
                            // means not yet stopped, so the ramp-down test below yields 0.
                            long l = AnimationUtils.currentAnimationTimeMillis();
                            flingscroller1.startTime = l;
                            flingscroller1.stopTime = -1L;
                            flingscroller1.lastTime = l;
                            flingscroller1.stopValue = 0.5F;
                        }
                        flingscroller2 = scrollhelper.scroller;
                        long j1 = flingscroller2.stopTime;
                        // i is 1 once the ramp-down after stopping is over
                        if (j1 <= 0L) {
                            i = 0;
                        } else {
                            i = AnimationUtils.currentAnimationTimeMillis() > j1 + ((long) flingscroller2.rampDownDuration)? 1: 0;
                        }
                        // Scrolling ends once the ramp-down is over or shouldAnimate() refuses;
                        // running is then cleared and no further frame is posted.
                        if (i == 0 && scrollhelper.shouldAnimate())
                        {
                            if (scrollhelper.needsCancel)
                            {
                                scrollhelper.needsCancel = false;
                                long currentTime = SystemClock.uptimeMillis();
                                // A synthetic ACTION_CANCEL is sent once, so the target drops its
                                // own touch handling before it is scrolled programmatically.
                                MotionEvent obtain = MotionEvent.obtain(currentTime, currentTime, 3, 0.0F, 0.0F, 0);
                                View listview = scrollhelper.target;
                                listview.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            long computeScrollDelta = flingscroller2.lastTime;
                            // lastTime stays 0 until the scroller has been started, so computing a
                            // delta before that is an error.
                            if (computeScrollDelta == 0L)
                            {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentTime1 = AnimationUtils.currentAnimationTimeMillis();
                            float f1 = flingscroller2.valueAt(currentTime1);
                            long scrollDelta = currentTime1 - flingscroller2.lastTime;
                            flingscroller2.lastTime = currentTime1;
                            // The rate factor is 4f(1-f): it is 0 at f=0 and f=1 and peaks at 1
                            // when f=0.5. With 16 ms elapsed, f=0.5 and targetVelocity 0.5, this
                            // scrolls 8 pixels. The float product is truncated toward zero.
                            int scrollAmount = (int)((float)scrollDelta * (f1 * 4F + -4F * f1 * f1) * flingscroller2.targetVelocity);
                            scrollhelper.listView.scrollListBy(scrollAmount);
                            View view = scrollhelper.target;
                            WeakHashMap h1 = ViewSupport.viewMap;
                            // Reschedules itself for the next animation frame. The loop ends only
                            // through the branch that clears running.
                            view.postOnAnimation(this);
                        } else
                        {
                            scrollhelper.running = false;
                        }
                    }
                    return;

                case 8:
                    SwipeRefreshHelper swiperefreshwidget = (SwipeRefreshHelper) e;
                    swiperefreshwidget.setDragState(0);
                    break;

                case 10:
                    ViewPager viewpager = (ViewPager) e;
                    // Settling on the current page leaves the pager idle and its pages populated.
                    viewpager.setCurrentItem(viewpager.getCurrentItem(), false);
                    break;

                case 11:
                    TimerActivity timeractivity1 = (TimerActivity) e;
                    millis = timeractivity1.timeLeftMillis;
                    long timerPeriod = 1000L;
                    // Each tick takes exactly one second off and keeps going past zero. Negative
                    // time is shown with a leading minus.
                    timeractivity1.timeLeftMillis = millis-1000L;

                    TextView textview = (TextView) timeractivity1.getBinding().timeText;
                    long timeToDisplay = timeractivity1.timeLeftMillis;

                    String sign = "";
                    if (timeToDisplay < 0L) {
                        sign = "-";
                    }
                    long timeToDisplay6 = Math.abs(timeToDisplay);
                    timerPeriod = 24L;
                    // Hours wrap at 24, so 25 hours reads as 1. For example, 3,725,000 ms shows
                    // "01:02:05", while -65,000 ms shows "-01:05" because zero hours drop the hour
                    // field.
                    long timeToDisplay3 = timeToDisplay6 / 3600000 % timerPeriod;
                    String text = null;
                    if (timeToDisplay3 > 0L) {
                        String pattern = "%s%02d:%02d:%02d";
                        timerPeriod = 60L;
                        Object[] args = new Object[]{sign, (long) timeToDisplay3, ((timeToDisplay6/ 60000L) % timerPeriod), ((timeToDisplay6/ 1000L) % timerPeriod)};
                        text = String.format(pattern, args);
                        Checks.checkExpressionNotNull(text, "format(format, *args)");
                      } else {
                        String pattern = "%s%02d:%02d";
                        timerPeriod = 60L;
                        Object[] args = new Object[]{sign, (long) ((timeToDisplay6/ 60000L) % timerPeriod), ((timeToDisplay6/ 1000L) % timerPeriod)};
                        text = String.format(pattern, args);
                        Checks.checkExpressionNotNull(text, "format(format, *args)");
                    }
                    textview.setText(text);

                    // Reposts itself one second later, so each run is one tick.
                    timeractivity1.handler.postDelayed(this, 1000L);
                    return;

                case 12:
                    Context context = (Context)e;
                    list = AlarmStore.alarms;
                    Checks.checkParameterNotNull(context, "context");
                    Checks.checkParameterNotNull(list, "alarmList");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    // The reference time is now with seconds and milliseconds cleared, so an alarm
                    // set for the current minute counts as already passed.
                    long init_time = calendar.getTimeInMillis();
                    SimpleDateFormat dateformat1 = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    Long long_next_alarm = null;
                    // An alarm counts only when exactly one of skipNext and enabled is set. The
                    // earliest upcoming time among counted alarms is kept in long_next_alarm.
                    for (Alarm alarm : (List<Alarm>) list) {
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
                              java.util.Date date = dateFormatter.parse(alarm.date);
                              Calendar specificAlarmCalendar = Calendar.getInstance();
                              specificAlarmCalendar.setTime(date);
                              java.util.Date timeDate = dateformat1.parse(alarmTime);
                              Calendar alarmTimeCalendar = Calendar.getInstance();
                              alarmTimeCalendar.setTime(timeDate);
                             
                              // Calendar fields 11 to 14 are hour of day, minute, second and
                              // millisecond. The date comes from the specific date and the clock
                              // time from the time string.
                              specificAlarmCalendar.set(11, alarmTimeCalendar.get(11));
                              specificAlarmCalendar.set(12, alarmTimeCalendar.get(12));
                              specificAlarmCalendar.set(13, 0);
                              specificAlarmCalendar.set(14, 0);
                              long tempAlarm_time = specificAlarmCalendar.getTimeInMillis();
                              // A date and time at or before the reference is moved one day ahead.
                              if (tempAlarm_time <= init_time) {
                                specificAlarmCalendar.add(6, 1);
                              }
                              if (long_next_alarm != null && specificAlarmCalendar.getTimeInMillis() >= long_next_alarm.longValue())
                                  continue;
                              long_next_alarm = specificAlarmCalendar.getTimeInMillis();
                          } catch (Exception e1) {
                              e1.printStackTrace();
                          }
                        }
                      else {
                        ArrayList<NamedPair> days = new ArrayList<NamedPair>();
                        // Only selected days are used; an alarm with none goes to the daily branch
                        // below.
                        for (Object element : alarm.days) {
                          if (((NamedPair) element).selected) {
                            days.add((NamedPair) element);
                          }
                        }
                        if (!days.isEmpty()) {
                          for (NamedPair pair : days) {
                            Calendar c = Calendar.getInstance();
                            c.set(13, 0);
                            c.set(14, 0);
                            // c is moved to that weekday within the current week at the alarm's
                            // time. If that is not after the reference, it is pushed one week
                            // later.
                            c.set(7, Checks.toCalendarDay(pair.first));
                            SimpleDateFormat simpleDateFormat = dateformat1;
                            Date date = simpleDateFormat.parse(alarmTime);
                            Calendar alarmCalendar = Calendar.getInstance();
                            alarmCalendar.setTime(date);
                            alarmCalendar.set(Calendar.SECOND, 0);
                            alarmCalendar.set(Calendar.MILLISECOND, 0);

                            int alarm_hour = alarmCalendar.get(Calendar.HOUR_OF_DAY), // for 24 hour format
                                alarm_minute = alarmCalendar.get(Calendar.MINUTE);

                            // Set the time in Calendar object
                            c.set(Calendar.HOUR_OF_DAY, alarm_hour);
                            c.set(Calendar.MINUTE, alarm_minute);

                            if (c.getTimeInMillis() <= init_time) {
                              c.add(Calendar.WEEK_OF_YEAR, 1);
                            }

                            if (long_next_alarm != null && c.getTimeInMillis() >= long_next_alarm.longValue())
                                  continue;
                            long_next_alarm = c.getTimeInMillis();
                            
                          }
                        } else {
                          Calendar c = Calendar.getInstance();
                          c.set(13, 0);
                          c.set(14, 0);
                          SimpleDateFormat simpleDateFormat = dateformat1;
                          Date date = simpleDateFormat.parse(alarm.time);
                          Calendar alarmCalendar = Calendar.getInstance();
                          alarmCalendar.setTime(date);
                          alarmCalendar.set(Calendar.SECOND, 0);
                          alarmCalendar.set(Calendar.MILLISECOND, 0);

                          int alarm_hour = alarmCalendar.get(Calendar.HOUR_OF_DAY), // for 24 hour format
                              alarm_minute = alarmCalendar.get(Calendar.MINUTE);

                          // Set the time in Calendar object
                          c.set(Calendar.HOUR_OF_DAY, alarm_hour);
                          c.set(Calendar.MINUTE, alarm_minute);

                          // Without selected days, the alarm fires today at its time, or tomorrow
                          // if that time has passed.
                          if (c.getTimeInMillis() <= init_time) {
                            c.add(6, 1);
                          }

                          if (long_next_alarm != null && c.getTimeInMillis() >= long_next_alarm.longValue())
                                  continue;
                          long_next_alarm = c.getTimeInMillis();
                        }
                      }
                    }
                    String nextAlarmText = "";
                    if (long_next_alarm != null) {
                      long timeDiff = long_next_alarm.longValue() - init_time;
                      // For example, a gap of 93,780,000 ms gives 1 day, 2 hours and 3 minutes.
                      // Zero days or hours are left out, but minutes always appear, so a gap under
                      // a minute reads 0 minutes.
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
                    Checks.checkExpressionNotNull(nextAlarmText, "StringBuilder().apply(builderAction).toString()");
                    } else {
                      // When no alarm qualified, skipNext alarms are checked instead, taking the
                      // second selected day when there are several and the first otherwise.
                      Long long_next_timer = null;
                      for (Alarm timer : (List<Alarm>) list) {
                      if (timer.nextOn) {
                        ArrayList<NamedPair> days = Checks.selectedDays(timer);
                        Calendar c;
                                      if (days.size() > 1) {
                                        c = Checks.calendarForDay(timer, Checks.toCalendarDay(days.get(1).first));
                                      } else if (days.isEmpty()) {
                                        // an alarm without weekdays skips its next daily or dated ring
                                        c = Checks.ringAfterNext(timer, System.currentTimeMillis());
                                      } else {
                                        c = Checks.calendarForSingleDay(timer, Checks.toCalendarDay(days.get(0).first));
                                      }
                        if (long_next_timer != null && c.getTimeInMillis() >= long_next_timer.longValue())
                              continue;
                        long_next_timer = c.getTimeInMillis();
                      }
                    }

                    if (long_next_timer != null) {
                      Calendar temp_cal = Calendar.getInstance();
                      // This gap is measured from the current time itself, not from the
                      // minute-truncated reference.
                      long timeDiff = long_next_timer.longValue() - temp_cal.getTimeInMillis();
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
                    Checks.checkExpressionNotNull(nextAlarmText, "StringBuilder().apply(builderAction).toString()");
                    } else {
                        nextAlarmText = context.getString(R.string.no_active_alarms);
                        Checks.checkExpressionNotNull(nextAlarmText, "getString(...)");
                    }
                    }
                    HomeTabs activity = AlarmStore.host;
                    HomeTabs.alarmBinding().c.setText(nextAlarmText);
                    // Reposts itself every second so the text keeps counting down.
                    activity.handler().postDelayed(this, 1000L);

                    return;

                case 13:
                    CustomCloseAlarmPulsatingButton customclosealarmpulsatingbutton = (CustomCloseAlarmPulsatingButton) e;
                    // Both layers grow to twice their size and fade out, over 1000 ms and 700 ms.
                    // The 1500 ms repost lets each finish before the next pulse starts.
                    customclosealarmpulsatingbutton.getImgAnimation1().animate().scaleX(2.0F).scaleY(2.0F).alpha(0.0F).setDuration(0x3e8L).withEndAction(new PulseEndAction(customclosealarmpulsatingbutton, 0));
                    customclosealarmpulsatingbutton.getImgAnimation2().animate().scaleX(2.0F).scaleY(2.0F).alpha(0.0F).setDuration(700L).withEndAction(new PulseEndAction(customclosealarmpulsatingbutton, 1));
                    customclosealarmpulsatingbutton.handler.postDelayed(this, 1500L);
                    return;

                case 14:
                    BottomSheetCallback bottomsheetcallback = (BottomSheetCallback) e;
                    // Cleared first so a new settle runnable may be posted while this one runs.
                    bottomsheetcallback.posted = false;
                    SwipeRefreshHelper viewdraghelper = bottomsheetcallback.dragHelper;
                    // While the drag helper still reports movement, settling continues toward the
                    // same target state.
                    if (viewdraghelper != null && viewdraghelper.continueSettling())
                    {
                        bottomsheetcallback.continueSettlingTo(bottomsheetcallback.targetState);
                    } else
                    {
                        BottomSheetBehavior bottomsheetbehavior = (BottomSheetBehavior) bottomsheetcallback.behavior;
                        if (bottomsheetbehavior.getState() == 2)
                        {
                            bottomsheetbehavior.setState(bottomsheetcallback.targetState);
                        }
                    }
                    return;

                default:
                    // Jumping drawables right after the click shows their end state at once
                    // instead of animating the press.
                    View view1 = ((TextInputLayout) e).findViewById(com.google.android.material.R.id.text_input_end_icon);
                    view1.performClick();
                    view1.jumpDrawablesToCurrentState();
                    return;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    /**
     * Casting to the erased type parameter lets any Throwable, checked ones included, leave run()
     * unchanged. The RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
