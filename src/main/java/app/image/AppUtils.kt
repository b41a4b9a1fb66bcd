/*
 * Gathers static helpers for an alarm clock's startup flow, snooze choices and image data.
 * applySavedLanguage maps the chosen language row to a locale code and applies it through
 * setLocale. startNextScreen walks the onboarding checks in a fixed order and opens the first
 * screen still needed, finishing the current activity through startActivityAndFinish. The snooze
 * helpers turn twelve string resources into a list and map a chosen label back to minutes, and
 * removeAlarm cancels and deletes the snooze tied to an alarm. The image helpers move data between
 * byte arrays, cache files, content URIs and drawables.
 */
package app.image

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import app.alarm.data.Snooze
import app.clock.ui.AlarmStore
import app.database.AlarmDatabaseHelper
import androidx.core.content.ContextCompat
import util.Helpers
import com.example.alarm.App.Activitys.BaseActivity
import com.example.alarm.App.Activitys.MainActivity
import com.example.alarm.App.Activitys.StartingActivity.LanguageActivity
import com.example.alarm.App.Activitys.StartingActivity.Permission2Activity
import com.example.alarm.App.Activitys.StartingActivity.Permission3Activity
import com.example.alarm.App.Activitys.StartingActivity.PermissionActivity
import com.tapovan.alarm.clock.app.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

object AppUtils {

    @JvmStatic
    fun setLocale(context: Context, languageCode: String) {
        val locale = Locale(languageCode)
        val config = context.resources.configuration
        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    @JvmStatic
    fun applySavedLanguage(context: Context){
        // Positions 0 to 8 map in order to es, fr, en, pt, ko, hi, bn, it and ru. Any other
        // position changes nothing, and the current locale stays.
        when (LanguageActivity.selectedPosition) {
            0 -> {
                setLocale(context, "es")
            }
            1 -> {
                setLocale(context, "fr")
            }
            2 -> {
                setLocale(context, "en")
            }
            3 -> {
                setLocale(context, "pt")
            }
            4 -> {
                setLocale(context, "ko")
            }
            5 -> {
                setLocale(context, "hi")
            }
            6 -> {
                setLocale(context, "bn")
            }
            7 -> {
                setLocale(context, "it")
            }
            8 -> {
                setLocale(context, "ru")
            }
        }
    }

    @JvmStatic
    fun startActivityAndFinish(activity: Activity, intent: Intent, finish: Boolean) {
        activity.startActivity(intent)
        if (finish) activity.finish()
    }

    @JvmStatic
    fun getSnoozeOptions(context: Context): ArrayList<String> {
        val snoozeList = ArrayList<String>()
        snoozeList.add(context.resources.getString(R.string.snooze_5_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_10_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_15_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_20_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_25_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_30_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_35_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_40_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_45_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_50_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_55_mins))
        snoozeList.add(context.resources.getString(R.string.snooze_60_mins))
        return snoozeList

    }

    @JvmStatic
    fun getSnoozeMinutes(context: Context, snoozeList: ArrayList<*>, position: Int): Int {
        val snoozeTitle = snoozeList[position] as String
        return when (snoozeTitle) {
            context.resources.getString(R.string.snooze_5_mins) -> 5
            context.resources.getString(R.string.snooze_10_mins) -> 10
            context.resources.getString(R.string.snooze_15_mins) -> 15
            context.resources.getString(R.string.snooze_20_mins) -> 20
            context.resources.getString(R.string.snooze_25_mins) -> 25
            context.resources.getString(R.string.snooze_30_mins) -> 30
            context.resources.getString(R.string.snooze_35_mins) -> 35
            context.resources.getString(R.string.snooze_40_mins) -> 40
            context.resources.getString(R.string.snooze_45_mins) -> 45
            context.resources.getString(R.string.snooze_50_mins) -> 50
            context.resources.getString(R.string.snooze_55_mins) -> 55
            context.resources.getString(R.string.snooze_60_mins) -> 60
            else -> 5
        }
    }

    @JvmStatic
    fun isBatteryOptimizationIgnored(activity: BaseActivity): Boolean {
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(activity.packageName)
    }

    @JvmStatic
    fun startNextScreen(activity: BaseActivity) {
        val nextIntent = when {
            !LanguageActivity.languageSelected -> {
                Intent(activity, LanguageActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            !Settings.canDrawOverlays(activity) -> Intent(
                activity,
                PermissionActivity::class.java
            ).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            !isBatteryOptimizationIgnored(activity) -> {
                Intent(activity, Permission2Activity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }
            else -> {
                // Notification permission is checked only on API 33 and later; earlier versions go
                // straight to the main screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permission = ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS")
                    if (permission != 0) {
                        Intent(activity, Permission3Activity::class.java)
                    } else {
                        Intent(activity, MainActivity::class.java)
                    }
                } else {
                    Intent(activity, MainActivity::class.java)
                }
            }
        }
        startActivityAndFinish(activity, nextIntent, true)
    }

    @JvmStatic
    fun removeAlarm(context: Activity, position: Int) {
        if (AlarmStore.snoozes.size > 0) {
            var snoozeToRemove: Snooze? = null
            for ((index, snooze) in AlarmStore.snoozes.withIndex()) {
                if (snooze.snoozeId == AlarmStore.alarms[position].alarmId) {
                    snoozeToRemove = snooze
                }
            }
            // Remove the specific snooze
            if (snoozeToRemove != null) {

                val requestCode = snoozeToRemove.snoozeId
                Helpers.cancelAlarm(context, requestCode)
                AlarmStore.snoozes.remove(snoozeToRemove)
                AlarmDatabaseHelper(context).deleteSnooze(requestCode)
            }
        }
    }

    @JvmStatic
    fun saveTempImage(context: Context, bytes: ByteArray?): Uri? {
        return try {
            val tempFile = File(context.cacheDir, "temp_image_${System.currentTimeMillis()}.jpg")
            // Null bytes or any I/O failure make the result null; the stream is closed either way.
            FileOutputStream(tempFile).use { fos -> fos.write(bytes) }
            Uri.fromFile(tempFile)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun readUriBytes(uri: Uri, contentResolver: ContentResolver): ByteArray? {
        return try {
            val input = contentResolver.openInputStream(uri) ?: return null
            input.use { stream ->
                val output = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, stream.available()))
                val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val read = stream.read(buf)
                    if (read < 0) break
                    output.write(buf, 0, read)
                }
                output.toByteArray()
            }
        } catch (e: Exception) {
            e.printStackTrace()
         null
        }
    }

    @JvmStatic
    fun drawableToPng(drawable: Drawable): ByteArray {
        val bitmap = if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            val w = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
            val h = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { bmp ->
                val canvas = Canvas(bmp)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        return ByteArrayOutputStream().use { bos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            bos.toByteArray()
        }
    }

    @JvmStatic
    fun decodeBitmapDrawable(context: Context, bytes: ByteArray): BitmapDrawable {
        // decodeByteArray returns null for data it cannot decode, and the drawable is then built
        // around that null bitmap.
        val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        return BitmapDrawable(context.resources, bmp)
    }

}
