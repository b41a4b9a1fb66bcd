/*
 * A Robolectric test of the world-clock screens: opening the city chooser, searching and picking
 * two cities, saving, then checking each row's name and time difference. It then deletes one city
 * in delete mode and reopens the screen to see the choice kept. list() forces a layout so that
 * rows exist to be read, and difference() works out the expected text on its own with java.time.
 * The end of the test checks that a destroyed screen's rows stop updating their time.
 */
package com.example.alarm.App;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.Activitys.Other.WorldClock.ChooseCityActivity;
import com.example.alarm.App.Activitys.Other.WorldClock.WorldClockActivity;
import com.tapovan.alarm.clock.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Without a measure and layout pass no rows are bound, and
        // findViewHolderForAdapterPosition returns null. Here the list gets a fixed 720x2000 area.
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The difference text that a city's row shows, worked out here from java.time. */
    private static String difference(String zone) {
        Instant now = Instant.now();
        // Both offsets are taken at the same instant, so daylight saving time matches. With a
        // default of UTC, Asia/Tokyo gives 32400, which becomes "9 hrs 0 mins ahead".
        int seconds = ZoneId.of(zone).getRules().getOffset(now).getTotalSeconds() - TimeZone.getDefault().toZoneId().getRules().getOffset(now).getTotalSeconds();
        // Integer division truncates toward zero, so abs works on negatives too. For example,
        // -19800 gives -5 and -1800/60 = -30, which becomes "5 hrs 30 mins behind".
        return Math.abs(seconds / 3600) + " hrs " + Math.abs(seconds % 3600 / 60) + " mins " + (seconds >= 0 ? "ahead" : "behind");
    }

    private static void pick(ChooseCityActivity choose, String search) {
        EditText field = choose.findViewById(R.id.search_edit_text);
        field.setText(search);
        idle();
        // The first row of the filtered list is clicked, so each search must put its city first.
        list(choose, R.id.city_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void addSearchDeleteAndKeepCities() {
        WorldClockActivity clocks = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        clocks.findViewById(R.id.add_clock_btn).performClick();
        Intent open = shadowOf(clocks).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), open.getComponent().getClassName());
        ChooseCityActivity choose = Robolectric.buildActivity(ChooseCityActivity.class, open).setup().get();

        ((EditText) choose.findViewById(R.id.search_edit_text)).setText("PAR");
        idle();
        RecyclerView found = list(choose, R.id.city_rv);
        // The search for "PAR" must leave exactly one row, Paris.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("Paris", text(found, 0, R.id.country_name));

        pick(choose, "Tokyo");
        pick(choose, "London");
        choose.findViewById(R.id.save_btn).performClick();
        idle();

        RecyclerView saved = list(clocks, R.id.clock_rv);
        assertEquals(2, saved.getAdapter().getItemCount());
        // Saved rows keep the order of picking, so Tokyo comes first and London second.
        assertEquals("Tokyo", text(saved, 0, R.id.countries_name));
        assertEquals(difference("Asia/Tokyo"), text(saved, 0, R.id.countries_time_difference));
        assertEquals("London", text(saved, 1, R.id.countries_name));
        assertEquals(difference("Europe/London"), text(saved, 1, R.id.countries_time_difference));

        clocks.findViewById(R.id.delete_mode_btn).performClick();
        idle();
        // Delete mode shows a separate list. Selecting row 1 (London) sets the caption to "1
        // selected".
        list(clocks, R.id.delete_rv).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals("1 " + clocks.getString(R.string.selected), ((TextView) clocks.findViewById(R.id.caption_text)).getText().toString());
        clocks.findViewById(R.id.delete_btn).performClick();
        idle();
        assertEquals(1, saved.getAdapter().getItemCount());

        // A fresh activity still shows only Tokyo, so both the save and the delete outlast the
        // activity.
        ActivityController<WorldClockActivity> reopened = Robolectric.buildActivity(WorldClockActivity.class).setup();
        RecyclerView kept = list(reopened.get(), R.id.clock_rv);
        assertEquals(1, kept.getAdapter().getItemCount());
        assertEquals("Tokyo", text(kept, 0, R.id.countries_name));

        // once the screen is gone its rows' clocks stop
        TextView time = kept.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.countries_time);
        reopened.pause().stop().destroy();
        // The text is overwritten after destroy. A row clock that was still ticking would replace
        // "gone" during the 2 s idle.
        time.setText("gone");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("gone", time.getText().toString());
    }
}
