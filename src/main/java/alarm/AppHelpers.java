package alarm;

import android.app.Activity;
import android.content.Context;

import com.example.alarm.App.Activitys.Setting.SettingActivity;
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity;
import com.tapovan.alarm.clock.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;

import app.alarm.data.Alarm;
import app.alarm.data.NamedPair;
import app.coroutine.ContextElement;
import app.coroutine.CoroutineContext;
import app.coroutine.Element;
import app.coroutine.EmptyCoroutineContext;
import app.coroutine.Key;
import app.focus.TraversalNode;
import util.Helpers;

/**
 * The app's helpers: the schedule text of an alarm, saving the start-up preferences that
 * MyApplication reads, and helpers of the copied focus, collection and coroutine-context code.
 */
public class AppHelpers {

    /**
     * What the add, edit and list screens show under an alarm's time: the alarm's date as it is
     * stored ("d-M-yyyy", which the date dialog and the scheduler read back), its repeat days, or
     * whether it rings today or tomorrow.
     */
    public static String getScheduleText(Context context, Alarm alarm) {
        if (alarm.date != null) {
            return alarm.date;
        }
        ArrayList<NamedPair> days = Helpers.getSelectedDays(alarm);
        if (days.size() == 7) {
            return context.getString(R.string.every_day);
        }
        if (!days.isEmpty()) {
            StringBuilder text = new StringBuilder(context.getString(R.string.every));
            for (int i = 0; i < days.size(); i++) {
                text.append(i == 0 ? " " : ", ").append(days.get(i).first);
            }
            return text.toString();
        }
        Calendar ring = Helpers.nextRing(alarm, System.currentTimeMillis());
        Calendar today = Calendar.getInstance();
        boolean isToday = ring.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                && ring.get(Calendar.YEAR) == today.get(Calendar.YEAR);
        return context.getString(isToday ? R.string.today : R.string.tomorrow);
    }

    /** Saves that a language has been chosen (read at start into LanguageActivity.languageSelected). */
    public static void saveLanguageChosen(Activity activity) {
        activity.getSharedPreferences("Alarm_4", Context.MODE_PRIVATE).edit()
                .putBoolean("alarm_4", LanguageActivity.languageSelected).apply();
    }

    /** Saves the chosen language's position (read at start into LanguageActivity.currentLanguage). */
    public static void saveLanguageIndex(Activity activity) {
        activity.getSharedPreferences("Alarm_3", Context.MODE_PRIVATE).edit()
                .putInt("alarm_3", LanguageActivity.currentLanguage).apply();
    }

    /** Saves the 24-hour setting (read at start into SettingActivity.use24HourFormat). */
    public static void saveState(Activity activity) {
        activity.getSharedPreferences("Alarm_5", Context.MODE_PRIVATE).edit()
                .putBoolean("alarm_5", SettingActivity.use24HourFormat).apply();
    }

    public static Boolean canFocus(TraversalNode node) {
        return node.focusable;
    }

    /** Every element of the sets, in their order. */
    public static Set unionOf(Set[] sets) {
        LinkedHashSet union = new LinkedHashSet();
        for (Set set : sets) {
            union.addAll(set);
        }
        return union;
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** The element itself when it is the one under the key, else none. */
    public static Element elementFor(ContextElement element, Key key) {
        return element.getKey() == key ? element : null;
    }

    /** The context without the element under the key: empty when it is this element. */
    public static CoroutineContext withoutKey(ContextElement element, Key key) {
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
    }
}
