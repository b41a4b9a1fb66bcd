/*
 * Runs the app's start-up in Robolectric and saves a PNG of the last screen shown. The test
 * follows the launcher intent: it builds and sets up each activity and drains the main looper so
 * that posted work runs. If that activity has finished, the intent it started becomes the next
 * screen, and the loop stops at the first screen that stays. main runs the test through JUnitCore,
 * prints each failure's trace and exits with 0 on success or 1 otherwise.
 */
package app.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.test.core.app.ApplicationProvider;

/**
 * Starts the app in Robolectric as a new user would: the application, then the manifest's launcher
 * activity and each screen it opens in turn, and saves a PNG of the screen that stays. Run with
 * "returning" (-Dstart.user=returning) to start as a user who has already chosen English and
 * granted every permission. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // The phone's sounds can be played.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The literal's equals is used, so a missing property (null) simply gives a first-run
        // start.
        if ("returning".equals(System.getProperty("start.user"))) {
            // Presets the stored values and the static LanguageActivity fields that the start
            // screens read, so that they find a choice already made.
            app.getSharedPreferences("Alarm_3", 0).edit().putInt("alarm_3", 2).commit();
            app.getSharedPreferences("Alarm_4", 0).edit().putBoolean("alarm_4", true).commit();
            com.example.alarm.App.Activitys.StartingActivity.LanguageActivity.currentLanguage = 2;
            com.example.alarm.App.Activitys.StartingActivity.LanguageActivity.languageSelected = true;
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
            // The shadow PowerManager is made to report this package as exempt from battery
            // optimizations.
            Shadows.shadowOf((android.os.PowerManager) app.getSystemService(android.content.Context.POWER_SERVICE))
                    .setIgnoringBatteryOptimizations(app.getPackageName(), true);
            Shadows.shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        }
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        // The launch intent comes from the manifest's launcher activity, and each later intent
        // comes from the screen before it.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        while (next != null) {
            // The class is resolved from the intent's component name, and asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(screen, next).setup().get();
            // Draining the main looper lets any finish or startActivity posted during start-up
            // happen before isFinishing is checked.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns from the shadow application's
            // queue, so each started screen is taken once. A finishing screen that started nothing
            // gives null, which ends the loop and leaves shown as that finished screen.
            next = shown.isFinishing() ? shadowApp.getNextStartedActivity() : null;
        }
        // The folder comes from the screenshotDir property and defaults to target/screenshots
        // relative to the working directory. mkdirs returns false when the folder already exists,
        // which is harmless here.
        File dir = new File(System.getProperty("screenshotDir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, "start.png");
        View root = shown.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either size
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even when compress throws. PNG is lossless, so the
        // quality argument of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shown.getClass().getSimpleName() + " saved to " + png.getAbsolutePath());
    }

    /**
     * Runs the test outside a build tool; the exit code tells a calling script whether it passed.
     */
    public static void main(String[] args) throws IOException {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
