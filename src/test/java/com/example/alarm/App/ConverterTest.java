/*
 * Tests the unit converter screens. open taps a row of the converter list and builds the screen
 * whose intent that tap started; convert types a value, taps convert and returns the result text;
 * pick chooses a unit from the row's popup menu by its title. Row positions follow the order of
 * the list in the last test, from 0 for weight to 11 for time. The checked results use three
 * decimals, and a value that is not a number leaves the result empty and shows a toast.
 */
package com.example.alarm.App;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.alarm.App.Activitys.Other.UnitConverter.UnitActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitAngleActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitAreaActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitConverterActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitEnergyActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitFrequencyActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitFuelActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitLengthActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitPressureActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitSpeedActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitTemperatureActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitTimeActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitVolumeActivity;
import com.example.alarm.App.Activitys.Other.UnitConverter.UnitWeightActivity;
import com.tapovan.alarm.clock.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    /** Opens the converter in the list's row, as a tap on that row does. */
    private static UnitActivity open(int row, Class<? extends UnitActivity> expected) {
        UnitConverterActivity list = Robolectric.buildActivity(UnitConverterActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.list_rv);
        // Measuring and laying out at 720×3000 pixels gives each row a view holder; without a
        // layout, findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 3000);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The screen is built from the captured intent, so any extras the tap added reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String convert(UnitActivity converter, String value) {
        ((EditText) converter.findViewById(R.id.input_value)).setText(value);
        converter.findViewById(R.id.convert_btn).performClick();
        // The looper is drained so the result is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) converter.findViewById(R.id.result_text)).getText().toString();
    }

    /** Picks a unit in the menu that the row opens. */
    private static void pick(UnitActivity converter, int row, String unit) {
        // Clicking the row shows the popup, and ShadowPopupMenu returns the latest one.
        converter.findViewById(row).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Every item whose title matches goes to the menu's listener; with no match, nothing is
        // picked and the earlier unit stays.
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            if (item.getTitle().toString().equals(unit)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
    }

    @Test
    public void convertsLengthAndPicksUnits() {
        UnitActivity length = open(1, UnitLengthActivity.class);
        assertEquals("3.107", convert(length, "5"));
        pick(length, R.id.to_unit_row, "Meter");
        assertEquals("Meter", ((TextView) length.findViewById(R.id.to_unit_text)).getText().toString());
        // After Meter is picked, 5 of the starting unit gives 5000.000.
        assertEquals("5000.000", convert(length, "5"));
        pick(length, R.id.from_unit_row, "Mile");
        // With Mile to Meter, 1 gives 1609.344, a mile's exact length in metres.
        assertEquals("1609.344", convert(length, "1"));
    }

    @Test
    public void convertsWeightTemperatureAndTime() {
        assertEquals("0.907", convert(open(0, UnitWeightActivity.class), "2"));
        UnitActivity temperature = open(7, UnitTemperatureActivity.class);
        // 100 → 212 and 0 → 32 fit F = C × 9/5 + 32, since 100 × 1.8 + 32 = 212.
        assertEquals("212.000", convert(temperature, "100"));
        assertEquals("32.000", convert(temperature, "0"));
        assertEquals("1.500", convert(open(11, UnitTimeActivity.class), "90"));
    }

    @Test
    public void anEmptyValueAsksForOneAndZeroClearsTheResult() {
        UnitActivity length = open(1, UnitLengthActivity.class);
        assertEquals("3.107", convert(length, "5"));
        // A blank value leaves the last result in place and only shows the toast.
        assertEquals("3.107", convert(length, " "));
        assertEquals(length.getString(R.string.please_enter_the_value), ShadowToast.getTextOfLatestToast());
        // Zero clears the result to an empty string rather than showing 0.000.
        assertEquals("", convert(length, "0"));
    }

    @Test
    public void textThatIsNoNumberAsksForAValueInEveryConverter() {
        List<Class<? extends UnitActivity>> rows = Arrays.asList(UnitWeightActivity.class, UnitLengthActivity.class,
                UnitSpeedActivity.class, UnitFuelActivity.class, UnitAreaActivity.class, UnitVolumeActivity.class,
                UnitAngleActivity.class, UnitTemperatureActivity.class, UnitPressureActivity.class,
                UnitEnergyActivity.class, UnitFrequencyActivity.class, UnitTimeActivity.class);
        // The loop index is the row position, so the list's order must match the converter list's
        // rows.
        for (int row = 0; row < rows.size(); row++) {
            UnitActivity converter = open(row, rows.get(row));
            // The toast count is reset for each converter, so the two toasts counted come from
            // this converter.
            ShadowToast.reset();
            assertEquals("", convert(converter, "."));
            assertEquals("", convert(converter, "-"));
            // Both "." and "-" must each show a toast and leave the result empty.
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals(converter.getString(R.string.please_enter_the_value), ShadowToast.getTextOfLatestToast());
        }
    }
}
