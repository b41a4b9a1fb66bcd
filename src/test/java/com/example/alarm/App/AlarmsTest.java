/*
 * Tests the alarm screens end to end. Alarms are added through the add screen's pickers and day
 * list and saved, then checked in four places: the database helper, the static AlarmStore list,
 * the shadow AlarmManager's schedule and the home list's rows. Each test starts from Device.setUp
 * and a fresh MainActivity, and helpers drain the main looper after clicks so that posted work has
 * run before the asserts. Expected ring times come from next, which walks forward from the real
 * clock, so results follow today's date and the time zone. The restart tests rebuild AlarmStore
 * through MyApplication.onCreate to show what is reloaded from storage.
 */
package com.example.alarm.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmEditActivity;
import com.example.alarm.App.Activitys.MainActivity;
import com.example.alarm.App.Activitys.MyApplication;
import com.example.alarm.App.Fragment.AlarmFragment;
import com.tapovan.alarm.clock.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.alarm.data.Alarm;
import app.clock.ui.AlarmStore;
import app.database.AlarmDatabaseHelper;
import holders.BindingHolder;

@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    /**
     * Tests that need the list reloaded rebuild this, because list() reads the static
     * AlarmFragment.binding.
     */
    private MainActivity home;

    @Before
    public void setUp() {
        Device.setUp();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds an alarm on the add screen as a user would: its time, label, chosen weekdays, then save. */
    private AddAlarmActivity add(int hour, int minute, boolean pm, String label, int... weekdays) {
        // The pickers are reached through the static BindingHolder, not through the returned
        // activity, so they can only be set after setup.
        AddAlarmActivity add = Robolectric.buildActivity(AddAlarmActivity.class).setup().get();
        BindingHolder.getBinding().hourPicker.setValue(hour);
        BindingHolder.getBinding().minutePicker.setValue(minute);
        // The AM/PM picker takes 0 for AM and 1 for PM.
        BindingHolder.getBinding().ampmPicker.setValue(pm ? 1 : 0);
        BindingHolder.getBinding().labelEditText.setText(label);
        // A weekday is a position in the day list equal to Calendar.DAY_OF_WEEK minus one, so
        // Sunday is 0 and Saturday is 6. Each position is clicked once with the looper drained
        // after it, so a day passed twice is clicked twice. A row that is not laid out has no view
        // holder, and the click then throws NullPointerException.
        for (int day : weekdays) {
            BindingHolder.getBinding().dayRv.findViewHolderForAdapterPosition(day).itemView.performClick();
            idle();
        }
        return add;
    }

    private static void save(AddAlarmActivity add) {
        // The save goes through the current binding, and draining the looper lets whatever the
        // click posts finish before the caller asserts.
        BindingHolder.getBinding().saveButton.performClick();
        idle();
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        Context context = ApplicationProvider.getApplicationContext();
        // The schedule is the shadow AlarmManager's list; tests read get(0) as the alarm they
        // expect to come first.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    /** The next time on the weekday (Calendar.DAY_OF_WEEK) at hour:minute, after now. */
    private static long next(int weekday, int hourOfDay, int minute) {
        // Starts today at hour:minute with seconds and milliseconds zeroed, then steps one day at
        // a time until both the weekday matches and the time lies after now. For example, called
        // on a Monday at 08:00 for Monday at 7:30, today's 7:30 has passed, so the result is the
        // next Monday, seven days later.
        Calendar ring = Calendar.getInstance();
        ring.set(Calendar.HOUR_OF_DAY, hourOfDay);
        ring.set(Calendar.MINUTE, minute);
        ring.set(Calendar.SECOND, 0);
        ring.set(Calendar.MILLISECOND, 0);
        // The comparison uses <=, so a time equal to now also moves on by a week.
        while (ring.get(Calendar.DAY_OF_WEEK) != weekday || ring.getTimeInMillis() <= System.currentTimeMillis()) {
            ring.add(Calendar.DAY_OF_YEAR, 1);
        }
        return ring.getTimeInMillis();
    }

    private static RecyclerView list() {
        return AlarmFragment.binding.alarmRv;
    }

    private static TextView rowText(int position, int id) {
        // Only rows that are laid out have a view holder, so the positions used must be on screen.
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void theListShowsEachAlarmOrThatThereIsNone() {
        // A fresh setup holds no alarms, so the empty layout and the none-text show.
        assertEquals(View.VISIBLE, AlarmFragment.binding.emptyLayout.getVisibility());
        assertEquals("No active alarms", AlarmFragment.binding.nextAlarmText.getText().toString());

        // Calendar.SATURDAY - 1 is 6, the last position in the day list.
        save(add(6, 15, false, "Run", Calendar.SATURDAY - 1));
        // The home screen is rebuilt so the list and the next-alarm text are drawn from the saved
        // alarm.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        assertEquals(View.GONE, AlarmFragment.binding.emptyLayout.getVisibility());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("06:15 AM", rowText(0, R.id.time_small).getText().toString());
        assertEquals("Run", rowText(0, R.id.label_small).getText().toString());
        // A single chosen day reads as "Every" followed by its short name.
        assertEquals("Every Sat", rowText(0, R.id.selected_day_small).getText().toString());
        assertTrue(AlarmFragment.binding.nextAlarmText.getText().toString().startsWith("Next alarm in "));
    }

    @Test
    public void anAlarmOnWeekdaysIsSavedScheduledAndListed() {
        // Positions 1 and 3 are Monday and Wednesday.
        save(add(7, 30, false, "Gym", Calendar.MONDAY - 1, Calendar.WEDNESDAY - 1));

        Alarm saved = new AlarmDatabaseHelper(home).getAllAlarms().get(0);
        assertEquals("07:30 AM", saved.time);
        assertEquals("Gym", saved.label);
        assertTrue(saved.enabled);
        // An alarm set on weekdays carries no date.
        assertNull(saved.date);
        assertEquals(1, AlarmStore.alarms.size());
        // Only the earlier of the two days is scheduled. Run on a Tuesday, for example, that is
        // Wednesday at 7:30.
        assertEquals(Math.min(next(Calendar.MONDAY, 7, 30), next(Calendar.WEDNESDAY, 7, 30)), scheduled().get(0).triggerAtTime);
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void anAlarmOnADateRingsThatDay() {
        // 9:05 with PM set is 21:05, the hour and minute checked further down.
        AddAlarmActivity add = add(9, 5, true, "Dentist");
        BindingHolder.getBinding().calendarBtn.performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 10);
        // getLatestDialog is the dialog the calendar button just showed.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.ok_button).performClick();
        // The expected text is day-month-year with no zero padding, and one is added to the month
        // because Calendar.MONTH counts January as 0; day 7 of month index 0 gives "7-1-" followed
        // by the year.
        String date = day.get(Calendar.DAY_OF_MONTH) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.YEAR);
        assertEquals(date, BindingHolder.getBinding().selectedDay.getText().toString());

        save(add);

        assertEquals(date, AlarmStore.alarms.get(0).date);
        day.set(Calendar.HOUR_OF_DAY, 21);
        day.set(Calendar.MINUTE, 5);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        // The alarm must trigger at exactly 21:05:00.000 local time on the chosen day.
        assertEquals(day.getTimeInMillis(), scheduled().get(0).triggerAtTime);
    }

    @Test
    public void editingAndDeletingAnAlarm() {
        // Position 5 is Friday.
        save(add(8, 0, false, "Old", Calendar.FRIDAY - 1));
        // Robolectric records the intent without launching it, so the test builds the edit screen
        // from that intent.
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent editIntent = shadowOf(home).getNextStartedActivity();
        AlarmEditActivity edit = Robolectric.buildActivity(AlarmEditActivity.class, editIntent).setup().get();
        assertEquals("Old", BindingHolder.current().labelEditText.getText().toString());

        BindingHolder.current().labelEditText.setText("New");
        BindingHolder.current().hourPicker.setValue(9);
        // A single click on the vibrate toggle is expected to leave vibrate off.
        BindingHolder.current().onOffVibrate.performClick();
        BindingHolder.current().saveButton.performClick();
        idle();

        Alarm saved = new AlarmDatabaseHelper(home).getAllAlarms().get(0);
        assertEquals("New", saved.label);
        assertEquals("09:00 AM", saved.time);
        assertFalse(saved.vibrate);
        // The flashlight is not touched on this screen, so this checks the value the alarm already
        // had.
        assertTrue(saved.flashlight);
        // After the edit, the first scheduled alarm rings on the next Friday at the new hour.
        assertEquals(next(Calendar.FRIDAY, 9, 0), scheduled().get(0).triggerAtTime);

        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        // The second tap on the row starts a new edit screen, and its delete button is used.
        edit = Robolectric.buildActivity(AlarmEditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        BindingHolder.current().deleteButton.performClick();
        idle();

        // A delete has to clear the database, the in-memory list and the schedule.
        assertTrue(new AlarmDatabaseHelper(home).getAllAlarms().isEmpty());
        assertTrue(AlarmStore.alarms.isEmpty());
        assertTrue(scheduled().isEmpty());
    }

    private static String day(String pattern, long millis) {
        // Formatting in English gives the same month names as the English texts the assertions
        // compare against, whatever the default locale.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.ENGLISH).format(millis);
    }

    @Test
    public void switchingOffAndOnAndTurningBackOn() {
        // Two days whose next ring falls on the later one in the week's order, so that the ring
        // after it falls on the earlier: today and tomorrow at midnight, or on a Saturday, Friday
        // and tonight at 11:59 PM.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        save(today == 6 ? add(11, 59, true, "Twice", 5, 6) : add(12, 0, false, "Twice", today, today + 1));
        // The first ring is read before any switch so that later states can be compared with it.
        long firstRing = scheduled().get(0).triggerAtTime;

        rowText(0, R.id.time_small);
        // Turning the alarm off must clear its flag in memory and in the database and remove it
        // from the schedule.
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.on_off_alarm_small).performClick();
        idle();
        assertFalse(AlarmStore.alarms.get(0).enabled);
        assertTrue(scheduled().isEmpty());
        assertFalse(new AlarmDatabaseHelper(home).getAllAlarms().get(0).enabled);
        // The banner row shows only while the alarm is off, and its text is kept to compare after
        // the next tap.
        assertEquals(View.VISIBLE, list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.next_timer_view).getVisibility());
        String banner = rowText(0, R.id.next_time_text).getText().toString();

        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.next_timer_view).performClick();
        idle();
        assertTrue(AlarmStore.alarms.get(0).nextOn);
        // it stays set for the ring it skips, where the receiver only clears its flag; it next
        // sounds six days after that ring
        assertEquals(firstRing, scheduled().get(0).triggerAtTime);
        // For example, with days Tuesday and Wednesday on a Tuesday, the first ring is Wednesday
        // midnight; once that ring is skipped, the next sound is Tuesday, six days later.
        Calendar after = Calendar.getInstance();
        after.setTimeInMillis(firstRing);
        after.add(Calendar.DAY_OF_YEAR, 6);
        long afterNext = after.getTimeInMillis();
        // The banner read while the alarm was off already names that later day.
        assertEquals("Turn back on for " + day("MMM dd", afterNext), banner);
        assertEquals("Alarm will sound " + day("MMMM dd", afterNext), rowText(0, R.id.will_sound_text).getText().toString());

        // Switching the alarm back on must also clear nextOn and keep the original first ring.
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.on_off_alarm_small).performClick();
        idle();
        assertTrue(AlarmStore.alarms.get(0).enabled);
        assertFalse(AlarmStore.alarms.get(0).nextOn);
        assertEquals(firstRing, scheduled().get(0).triggerAtTime);
    }

    @Test
    public void anAlarmWithoutWeekdaysThatSkipsItsRingShowsWhenItSounds() {
        // No weekdays are chosen, so this alarm rings once at 6:00 AM.
        save(add(6, 0, false, "Once"));
        // The flag is set directly on the stored object, and home is rebuilt so the rows redraw
        // from it.
        AlarmStore.alarms.get(0).nextOn = true;
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        // it skips its next ring at six and sounds a day later
        Calendar sounds = Calendar.getInstance();
        sounds.set(Calendar.HOUR_OF_DAY, 6);
        sounds.set(Calendar.MINUTE, 0);
        // If 6:00 today has passed, the next ring is tomorrow and the alarm sounds the day after
        // (+2); otherwise today's ring is skipped and it sounds tomorrow (+1). Run at 07:00, for
        // example, the expected day is two days ahead.
        sounds.add(Calendar.DAY_OF_YEAR, sounds.getTimeInMillis() <= System.currentTimeMillis() ? 2 : 1);
        assertEquals("Alarm will sound " + day("MMMM dd", sounds.getTimeInMillis()), rowText(0, R.id.will_sound_text).getText().toString());
        assertTrue(AlarmFragment.binding.nextAlarmText.getText().toString().startsWith("Next alarm in 1 days "));
    }

    @Test
    public void addingAnAlarmAfterSwitchingOneOffMovesNoBanner() {
        // Positions 2 and 4 are Tuesday and Thursday; the alarm is switched off before the second
        // alarm is added.
        save(add(9, 0, false, "Repeat", Calendar.TUESDAY - 1, Calendar.THURSDAY - 1));
        list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.on_off_alarm_small).performClick();
        idle();

        // The add button is only checked for the screen it starts; add() builds its own add
        // screen.
        AlarmFragment.binding.addAlarmBtn.performClick();
        assertEquals(AddAlarmActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        save(add(8, 0, false, "Once"));

        // The new alarm comes first in the store.
        assertEquals("Once", AlarmStore.alarms.get(0).label);
        // The loop checks that neither of the two rows shows the banner.
        for (int row = 0; row < 2; row++) {
            assertEquals(View.GONE, list().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.next_timer_view).getVisibility());
        }
    }

    @Test
    public void aChosenDayShowsItsLetterInOtherColours() {
        // The alarm is never saved; only the day list's colours are read.
        add(7, 0, false, "Chips", Calendar.MONDAY - 1);
        View chosen = BindingHolder.getBinding().dayRv.findViewHolderForAdapterPosition(Calendar.MONDAY - 1).itemView;
        View other = BindingHolder.getBinding().dayRv.findViewHolderForAdapterPosition(Calendar.FRIDAY - 1).itemView;
        int fill = fill(chosen.findViewById(R.id.day_bg));
        int letter = ((TextView) chosen.findViewById(R.id.day_text)).getCurrentTextColor();

        // ColorUtils.calculateContrast gives a WCAG ratio between 1 and 21, and the chosen day's
        // letter must reach at least 3 against its fill.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(letter, fill) >= 3);
        assertTrue(fill != fill(other.findViewById(R.id.day_bg)));
        assertTrue(letter != ((TextView) other.findViewById(R.id.day_text)).getCurrentTextColor());
    }

    private static int fill(View view) {
        // Reads the solid colour of a GradientDrawable background; any other background type
        // throws ClassCastException.
        return ((android.graphics.drawable.GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /**
     * The Spanish locale qualifier loads the Spanish resources for this test.
     */
    @Test
    @Config(qualifiers = "es-rES")
    public void aPhoneInAnotherLanguageReadsTheAlarmTimes() {
        save(add(7, 45, false, "Uno"));
        save(add(9, 10, true, "Dos"));
        ((MyApplication) ApplicationProvider.getApplicationContext()).onCreate();
        assertEquals(2, AlarmStore.alarms.size());

        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        Robolectric.buildActivity(AlarmEditActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // The stored time is parsed at fixed places: the hour at 0–2 and the minute at 3–5. "07:45
        // AM", for example, gives 7 and 45, which the edit pickers must show.
        String time = AlarmStore.alarms.get(0).time;
        assertEquals(Integer.parseInt(time.substring(0, 2)), BindingHolder.current().hourPicker.getValue());
        assertEquals(Integer.parseInt(time.substring(3, 5)), BindingHolder.current().minutePicker.getValue());
    }

    /** Adds an alarm on the weekday of the moment that many hours from now, at its time. */
    private void addWeekly(String label, int hoursFromNow) {
        // Adds the hours to now, then converts to the picker's 12-hour form: Calendar.HOUR runs
        // 0–11, and 0 becomes 12. Run at 23:30 with 2, for example, this gives 1:30 AM on the next
        // weekday position; at 12:10 with 0, it gives 12:10 PM.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, hoursFromNow);
        int hour = at.get(Calendar.HOUR);
        save(add(hour == 0 ? 12 : hour, at.get(Calendar.MINUTE), at.get(Calendar.AM_PM) == Calendar.PM, label,
                at.get(Calendar.DAY_OF_WEEK) - 1));
    }

    @Test
    public void afterARestartTheAlarmsAreListedInTheOrderTheyRing() {
        // The hour that has already passed this week rings almost seven days out, so it is
        // expected last.
        addWeekly("Passed", -1);
        addWeekly("Later", 2);
        addWeekly("Soon", 1);
        addWeekly("Tomorrow", 25);
        // Emptying the store means onCreate rebuilds it from the database alone.
        AlarmStore.alarms = new ArrayList<>();

        ((MyApplication) ApplicationProvider.getApplicationContext()).onCreate();

        List<String> labels = new ArrayList<>();
        AlarmStore.alarms.forEach(alarm -> labels.add(alarm.label));
        // The expected order is by next ring: one hour, two hours, twenty-five hours, then the
        // alarm that is almost a week away.
        assertEquals(java.util.Arrays.asList("Soon", "Later", "Tomorrow", "Passed"), labels);
    }

    @Test
    public void alarmsOutliveARestart() {
        save(add(5, 50, false, "Early", Calendar.SUNDAY - 1));
        save(add(10, 0, false, "Late"));
        // The store is emptied so that both alarms, one with a weekday and one without, must come
        // back from storage.
        AlarmStore.alarms = new ArrayList<>();

        ((MyApplication) ApplicationProvider.getApplicationContext()).onCreate();

        assertEquals(2, AlarmStore.alarms.size());
    }
}
