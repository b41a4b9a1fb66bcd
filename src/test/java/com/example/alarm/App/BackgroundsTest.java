/*
 * Follows the background choice for a new alarm through the add screen, the picker, its see-all
 * list and the preview, then save; a second path stores a gallery image as a custom background.
 * setUp builds MainActivity and then the add screen, and types the label that the picker cards and
 * the preview must show. open takes the intent the last click started, checks its target, builds
 * that screen and drains the looper, so each step follows the screen before it.
 */
package com.example.alarm.App;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.example.alarm.App.Activitys.Alarm.Edit.AddAlarmActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AlarmBgActivity;
import com.example.alarm.App.Activitys.Alarm.Edit.AllBgActivity;
import com.example.alarm.App.Activitys.Alarm.Screen.AlarmPreviewActivity;
import com.example.alarm.App.Activitys.MainActivity;
import com.tapovan.alarm.clock.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.clock.ui.AlarmStore;
import app.database.AlarmDatabaseHelper;
import holders.BindingHolder;

@RunWith(RobolectricTestRunner.class)
public class BackgroundsTest {
    /**
     * Kept because getNextStartedActivity is read from the screen that made the click.
     */
    private AddAlarmActivity add;

    @Before
    public void setUp() {
        Device.setUp();
        Robolectric.buildActivity(MainActivity.class).setup();
        add = Robolectric.buildActivity(AddAlarmActivity.class).setup().get();
        // "Beach" is the label later expected on the featured card and in the preview.
        BindingHolder.getBinding().labelEditText.setText("Beach");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class names are compared before building, so a wrong target fails showing both
        // names.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return opened;
    }

    private static TextView card(Activity screen, int list, int position, int view) {
        RecyclerView cards = screen.findViewById(list);
        // Looks up a view inside the row at that position of the given list; the row must be laid
        // out.
        return cards.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    @Test
    public void theFeaturedSetIsTheDefaultAndTheFirstIsANewAlarmsBackground() {
        assertEquals(5, AlarmBgActivity.defaultBackgrounds.size());
        // assertArrayEquals compares contents, so a new alarm must start with the same bytes as
        // the first default.
        assertArrayEquals(AlarmBgActivity.defaultBackgrounds.get(0), AddAlarmActivity.backgroundBytes);
    }

    @Test
    public void choosingPreviewingAndApplyingAFeaturedBackground() {
        BindingHolder.getBinding().backgroundBtn.performClick();
        AlarmBgActivity picker = open(add, AlarmBgActivity.class);
        // The picker records which screen opened it as a static string.
        assertEquals("AddAlarmActivity", AlarmBgActivity.openedFrom);
        assertEquals("Beach", card(picker, R.id.featured_rv, 0, R.id.alarm_label).getText().toString());
        assertEquals(BindingHolder.getBinding().alarmTime.getText().toString(), card(picker, R.id.featured_rv, 0, R.id.alarm_time).getText().toString());

        picker.findViewById(R.id.featured_see_all).performClick();
        AllBgActivity all = open(picker, AllBgActivity.class);
        assertEquals(5, ((RecyclerView) all.findViewById(R.id.list_rv)).getAdapter().getItemCount());
        ((RecyclerView) all.findViewById(R.id.list_rv)).findViewHolderForAdapterPosition(2).itemView.performClick();
        AlarmPreviewActivity preview = open(all, AlarmPreviewActivity.class);
        assertEquals("Beach", ((TextView) preview.findViewById(R.id.preview_label)).getText().toString());

        preview.findViewById(R.id.apply_btn).performClick();
        // Apply only finishes the preview; the choice reaches the alarm when the add screen saves.
        assertTrue(preview.isFinishing());
        BindingHolder.getBinding().saveButton.performClick();
        idle();

        byte[] stored = new AlarmDatabaseHelper(add).getAllAlarms().get(0).background;
        // Decoded pixels at (10,10) are compared rather than bytes, so the check holds even if the
        // stored bytes differ from the default array; both images must be at least 11 pixels on
        // each side.
        Bitmap expected = android.graphics.BitmapFactory.decodeByteArray(AlarmBgActivity.defaultBackgrounds.get(2), 0, AlarmBgActivity.defaultBackgrounds.get(2).length);
        Bitmap applied = android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(expected.getPixel(10, 10), applied.getPixel(10, 10));
        // The in-memory alarm must hold the same bytes as the stored row.
        assertArrayEquals(stored, AlarmStore.alarms.get(0).background);
    }

    @Test
    public void anImageFromTheGalleryBecomesACustomBackground() throws Exception {
        BindingHolder.getBinding().backgroundBtn.performClick();
        AlarmBgActivity picker = open(add, AlarmBgActivity.class);
        // A small solid image is written to a temporary PNG to stand in for the user's gallery
        // pick.
        File image = File.createTempFile("sunset", ".png");
        Bitmap sunset = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        sunset.eraseColor(0xFFFF8800);
        try (FileOutputStream out = new FileOutputStream(image)) {
            sunset.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        android.view.View gallery = picker.findViewById(R.id.gallery_btn);
        // The button is scrolled into view, and the visible-rect check confirms it is on screen
        // before the click.
        gallery.requestRectangleOnScreen(new android.graphics.Rect(0, 0, gallery.getWidth(), gallery.getHeight()), true);
        assertTrue(gallery.getGlobalVisibleRect(new android.graphics.Rect()));
        gallery.performClick();
        Intent request = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // receiveResult delivers RESULT_OK with the file's URI to the picker, as a gallery app
        // would on return.
        shadowOf(picker).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();

        RecyclerView custom = picker.findViewById(R.id.custom_rv);
        // One gallery pick must add one custom card and one table row.
        assertEquals(1, custom.getAdapter().getItemCount());
        android.database.sqlite.SQLiteDatabase db = new AlarmDatabaseHelper(ApplicationProvider.getApplicationContext()).getReadableDatabase();
        android.database.Cursor rows = db.rawQuery("SELECT CUSTOM_BG_IMAGE FROM CUSTOM_BACKGROUND_Tb", null);
        assertEquals(1, rows.getCount());
        rows.close();
        db.close();

        picker.findViewById(R.id.custom_see_all).performClick();
        AllBgActivity all = open(picker, AllBgActivity.class);
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.list_rv)).getAdapter().getItemCount());
        // Back must finish the see-all screen.
        all.findViewById(R.id.back_btn).performClick();
        assertTrue(all.isFinishing());
    }
}
