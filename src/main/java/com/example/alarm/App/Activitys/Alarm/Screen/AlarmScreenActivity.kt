/*
 * Shows a full-screen ringing alarm over the lock screen and ends it by snooze or by stopAlarm.
 * onCreate loads the alarm by the id in its intent and shows its time, label and background. It
 * then requests audio focus, and only after that starts the looping tone, the vibration and a
 * flashlight that is switched off after 30 seconds. snoozeAlarm computes a snooze time counted
 * from now, records it in AlarmStore.snoozes and in the SNOOZE_Tb table, then calls
 * stopAlarm(true). stopAlarm undoes sound, vibration and torch, gives up audio focus and finishes
 * the activity; the companion flags isAlarmShowing and isTorchOn are public and shared beyond any
 * one instance.
 */
package com.example.alarm.App.Activitys.Alarm.Screen

import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast

import app.clock.ui.HomeTabs

import com.example.alarm.App.Activitys.BaseActivity
import com.example.alarm.App.Activitys.MainActivity
import com.example.alarm.App.Activitys.Setting.SettingActivity
import com.tapovan.alarm.clock.app.databinding.ActivityAlarmScreenBinding

import app.clock.ui.AlarmStore
import app.database.AlarmDatabaseHelper
import extensions.formatTime
import extensions.toCalendar
import listeners.AlarmRunnable
import listeners.AudioFocusListener
import listeners.ClickListener
import listeners.ErrorListener
import listeners.GestureListener
import listeners.PreparedListener
import listeners.TouchListener
import app.alarm.data.Alarm
import app.alarm.data.NamedPair
import app.alarm.data.Snooze
import storage.AlarmStorage
import app.image.TorchBlinkRunnable
import utils.getBackgroundDrawable
import utils.getSnoozeMinutes
import utils.getSnoozeOptions
import utils.saveTempImage

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import util.Helpers

/**
 * loadAlarm and stopAlarm are open and may be overridden; onCreate calls loadAlarm before anything
 * reads currentAlarm.
 */
open class AlarmScreenActivity : BaseActivity () {

    lateinit var binding: ActivityAlarmScreenBinding
    /**
     * Assigned in onCreate before the startAlarm block, the first place that can call stopAlarm,
     * which dereferences it with !!.
     */
    var vibrator: Vibrator? = null
    lateinit var gestureDetector: GestureDetector
    lateinit var currentAlarm: Alarm
    /**
     * Set only after a prepareAsync call has gone through; stopAlarm releases it and sets it back
     * to null.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Cleared by both snoozeAlarm and stopAlarm, so the onPause that follows finish() does not
     * snooze again; nothing in this class sets it to true.
     */
    var snoozeOnPause = false
    /**
     * Snooze choices from getSnoozeOptions; the entry at labelIndex is shown and, with labelIndex,
     * gives getSnoozeMinutes the minutes to add.
     */
    var labels = ArrayList<CharSequence>()
    /**
     * Carries only the five-minute runnable, which onDestroy removes from it.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var audioFocusListener: AudioFocusListener? = null
    /** Whether the audio focus was promised for later, as during a call, rather than granted. */
    var focusDelayed = false
    /**
     * Lazy because getSystemService needs the attached context, which a property initializer would
     * run ahead of.
     */
    private val audioManagerLazy =
        lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * updateLabel treats 0 and 11 as the ends of this index, hiding the remove or add button
     * there.
     */
    var labelIndex = 0
    /**
     * Set in onCreate and read by onDestroy, so onDestroy relies on onCreate having reached that
     * point.
     */
    lateinit var runnable: Runnable

    open fun stopAlarm(snoozed: Boolean) {
        // Ends the endlessly repeating waveform started in onCreate.
        vibrator!!.cancel()
        isTorchOn = false
        val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Uses the same first camera id that onCreate lit, switching the torch off whether or
            // not it was blinking.
            cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        if (!snoozed) {
            // An alarm without repeat days is switched off once dismissed.
            var hasRepeatDay = false
            // Any single selected day is enough to keep the alarm enabled.
            for (day in currentAlarm.days) {
                if ((day as NamedPair).selected) {
                    hasRepeatDay = true
                }
            }
            if (!hasRepeatDay) {
                currentAlarm.enabled = false
                // The disabled alarm is written back, its scheduled alarm and snooze are
                // cancelled, and the list is reloaded so AlarmStore.alarms matches the database.
                val databaseHelper = AlarmDatabaseHelper(this)
                databaseHelper.updateAlarm(currentAlarm)
                Helpers.cancelAlarmAndSnooze(this, currentAlarm.alarmId)
                AlarmStore.alarms = databaseHelper.getAllAlarms()
                // Any exception from the adapter update is swallowed, so the dismissal still goes
                // on to release audio and finish.
                try {
                    HomeTabs.alarmAdapter().setAlarms(AlarmStore.alarms)
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
        isAlarmShowing = false
        snoozeOnPause = false
        // A local copy keeps the isPlaying check and the release on the same player.
        val player = mediaPlayer
        if (player != null && player.isPlaying) {
            player.stop()
        }
        // Released whether it plays, is paused for another app or is still being prepared.
        player?.release()
        mediaPlayer = null
        // Other apps' sound comes back, and the focus listener lets go of this screen.
        @Suppress("DEPRECATION") audioManagerLazy.value.abandonAudioFocus(audioFocusListener)
        // When MainActivity is not active, the task is kept out of the recent-apps list.
        if (!MainActivity.isActive) {
            val appTasks = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
            if (appTasks != null && appTasks.size > 0) {
                appTasks[0].setExcludeFromRecents(true)
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set before the layout work below; stopAlarm, snoozeAlarm and onDestroy clear it again.
        isAlarmShowing = true
        val sdkInt = Build.VERSION.SDK_INT

        // Android 8.1 and later use the activity calls; older versions use window flags, and only
        // that older path adds FLAG_KEEP_SCREEN_ON.
        if (sdkInt >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }

        // Must come before every read of currentAlarm below, since the field is lateinit.
        currentAlarm = loadAlarm()

        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // On Android 11 and later the status bar is hidden and comes back only briefly on a swipe.
        if (sdkInt >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        window.decorView.background = getBackgroundDrawable(currentAlarm.background)

        // With the 24-hour setting the stored time string is parsed by toCalendar and reformatted
        // by formatTime, and a null parse throws; otherwise the stored string is shown as it is.
        binding.alarmTime.text = if (SettingActivity.use24HourFormat) {
            currentAlarm.time.toCalendar()!!.time.formatTime()
        } else currentAlarm.time

        binding.alarmLabel.text = currentAlarm.label
        labels = getSnoozeOptions()
        labelIndex = 0
        // With labelIndex 0 and increased false, updateLabel hides the remove button at once.
        updateLabel(false)

        // The default alarm tone stays when the alarm has no ringtoneUri or saveTempImage returns
        // null.
        var toneUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        currentAlarm.ringtoneUri?.let {
            toneUri = saveTempImage(it) ?: toneUri
        }

        audioFocusListener = AudioFocusListener(this, 0)
        val audioManager = audioManagerLazy.value

        // Sound, vibration and flashlight only start once audio focus is granted or promised for
        // later; a promised focus holds the sound back until it comes.
        run startAlarm@{
            if (sdkInt >= Build.VERSION_CODES.O) {
                // Transient focus is asked for with delayed gain accepted; any result other than
                // granted or delayed leaves the block, so the screen shows with no sound,
                // vibration or flashlight while the timers and buttons below are still set up.
                val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(audioFocusListener!!)
                    .build()
                val focusResult = audioManager.requestAudioFocus(focusRequest)
                focusDelayed = focusResult == AudioManager.AUDIOFOCUS_REQUEST_DELAYED
                if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED && !focusDelayed) {
                    Log.e("AudioFocus", "Failed to gain audio focus")
                    return@startAlarm
                }
            } else {
                // This older request cannot be delayed, so focusDelayed stays false and
                // PreparedListener gets 0.
                @Suppress("DEPRECATION") val focusResult = audioManager.requestAudioFocus(
                    audioFocusListener,
                    AudioManager.STREAM_ALARM,
                    AudioManager.AUDIOFOCUS_GAIN
                )
                if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.e("AudioFocus", "Failed to gain audio focus")
                    return@startAlarm
                }
            }

            if (currentAlarm.sound) {
                // Releases any player left from before so only one plays.
                mediaPlayer?.release()
                val mp = MediaPlayer()

                try {
                    mp.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )

                    mp.setDataSource(this, toneUri)
                    mp.isLooping = true
                    // The listener is built with 1 when focus was delayed and 0 when it was
                    // granted.
                    mp.setOnPreparedListener(PreparedListener(mp, if (focusDelayed) 1 else 0))

                    mp.setOnErrorListener(ErrorListener(this, 0))
                    mp.prepareAsync()
                } catch (e: Exception) {
                    // A stored tone that cannot be opened gives way to the default alarm tone.
                    // Only a default tone that cannot be opened either stops the alarm.
                    try {
                        mp.reset()
                        mp.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                        mp.isLooping = true
                        mp.setOnPreparedListener(PreparedListener(mp, if (focusDelayed) 1 else 0))
                        mp.setOnErrorListener(ErrorListener(this, 0))
                        mp.prepareAsync()
                    } catch (e: Exception) {
                        mp.release()
                        stopAlarm(false)
                        return@startAlarm
                    }
                }
                // Reached only when one of the two prepareAsync calls went through.
                mediaPlayer = mp
            }

            if (currentAlarm.vibrate && vibrator!!.hasVibrator()) {
                // Timings alternate off and on starting with off: 500 ms still, 500 ms buzzing,
                // and so on; repeat index 0 replays the whole pattern until stopAlarm cancels it.
                val timing = longArrayOf(500, 500, 500, 500, 500, 500)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator!!.vibrate(VibrationEffect.createWaveform(timing, 0))
                } else {
                    @Suppress("DEPRECATION") vibrator!!.vibrate(timing, 0)
                }
            }

            if (currentAlarm.flashlight) {
                val cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
                val cameraId = cameraManager.cameraIdList[0]
                val handler = Handler(Looper.getMainLooper())

                isTorchOn = true
                // The blink is posted at once, and isTorchOn is set just before it; the delayed
                // block below clears the flag and switches the torch off, and stopAlarm does the
                // same if the alarm ends sooner.
                handler.post(TorchBlinkRunnable(cameraManager, cameraId, handler))
                // Stop the flashlight after 30 seconds.
                handler.postDelayed({
                    isTorchOn = false
                    try {
                        cameraManager.setTorchMode(cameraId, false)
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    }
                }, 30000)
            }
        }

        runnable = AlarmRunnable(this, 1)
        // 5 * 60 * 1000 gives 300000 ms, five minutes after the screen opens; onDestroy removes it
        // if the screen closes first.
        mainHandler.postDelayed(runnable, 5 * 60 * 1000L)

        // The detector is kept in a field; it is handed no touch events in this class.
        gestureDetector = GestureDetector(this, GestureListener(this, 0))
        // The close button, the remove and add buttons and the snooze text each get a listener
        // built with this activity and a distinct number.
        binding.customCloseAlarmPulsatingButton.setOnTouchListener(TouchListener(this, 0))

        binding.removeBtn.setOnClickListener(ClickListener(this, 0))

        binding.addBtn.setOnClickListener(ClickListener(this, 1))

        binding.snoozeTextLayout.setOnClickListener(ClickListener(this, 2))

        // Posted on a new handler rather than mainHandler, so the removeCallbacks in onDestroy
        // does not reach it.
        Handler(Looper.getMainLooper()).postDelayed(AlarmRunnable(this, 0), 1000)
    }

    /** The alarm that rings: the one whose id came in "TASK_ID_AlarmReceiver". */
    open fun loadAlarm(): Alarm = AlarmDatabaseHelper(this)
        .getAlarm(intent.getIntExtra("TASK_ID_AlarmReceiver", -1))!!

    /**
     * Clears the shared flag even when the screen closes without stopAlarm.
     */
    override fun onDestroy() {
        super.onDestroy()
        isAlarmShowing = false
        mainHandler.removeCallbacks(runnable)
    }

    /**
     * The caller changes labelIndex first. Stepping from 10 to 11 with increased true shows
     * labels[11] and hides the add button, leaving the remove button as it was; any step not
     * landing on an end makes both buttons visible.
     */
    fun updateLabel(increased: Boolean) {
        binding.snoozeTime.text = labels[labelIndex]
        if (increased) {
            if (this.labelIndex == 11) {
                binding.addBtn.visibility = View.INVISIBLE
                return
            }
        } else if (this.labelIndex == 0) {
            binding.removeBtn.visibility = View.INVISIBLE
            return
        }
        binding.removeBtn.visibility = View.VISIBLE
        binding.addBtn.visibility = View.VISIBLE
    }

    /**
     * With fixedInterval the snooze is always 10 minutes; otherwise it is the minutes of the
     * chosen label.
     */
    fun snoozeAlarm(fixedInterval: Boolean) {
        isAlarmShowing = false
        snoozeOnPause = false
        // The snooze time is written in the pattern alarm times are stored in.
        val simpleDateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        // The snooze time is counted from now: snoozing at 07:03 AM with 15 minutes chosen gives
        // "07:18 AM", however late after the ring and however often it is snoozed.
        calendar.add(Calendar.MINUTE, if (fixedInterval) 10 else getSnoozeMinutes(labels, labelIndex))
        val alarmId = currentAlarm.alarmId
        val data = Snooze(
            alarmId,
            simpleDateFormat.format(calendar.time),
            currentAlarm.label,
            currentAlarm.ringtoneUri,
            currentAlarm.ringtoneName,
            currentAlarm.sound,
            currentAlarm.vibrate,
            currentAlarm.flashlight,
            currentAlarm.background
        )
        // Any earlier snooze of this alarm is dropped from memory first, so the list holds one
        // snooze per alarm id.
        AlarmStore.snoozes.removeIf { it.snoozeId == alarmId }
        AlarmStore.snoozes.add(data)
        val writableDatabase = AlarmDatabaseHelper(this).writableDatabase
        val contentValues = ContentValues()
        // Column values mirror the Snooze object, with booleans written as 1 or 0.
        contentValues.put("SNOOZE_ID", data.snoozeId)
        contentValues.put("SNOOZE_TIME", data.time)
        contentValues.put("SNOOZE_LABEL", data.label)
        contentValues.put("SNOOZE_RINGTONE_URI", data.ringtoneUri)
        contentValues.put("SNOOZE_RINGTONE_NAME", data.ringtoneName)
        contentValues.put("SNOOZE_IS_SOUND", if (data.sound) 1 else 0)
        contentValues.put("SNOOZE_IS_VIBRATE", if (data.vibrate) 1 else 0)
        contentValues.put("SNOOZE_IS_FLASHLIGHT", if (data.flashlight) 1 else 0)
        contentValues.put("SNOOZE_BACKGROUND", data.background)
        // The row is inserted and the connection closed before AlarmStorage.updateSnoozeAlarms is
        // called.
        writableDatabase.insert("SNOOZE_Tb", null, contentValues)
        writableDatabase.close()

        AlarmStorage.updateSnoozeAlarms(this)

        Toast.makeText(
            this, if (fixedInterval) "Alarm snoozed for 10 minute."
            else "Alarm snoozed for " + getSnoozeMinutes(labels, labelIndex) + " minute.", Toast.LENGTH_SHORT
        ).show()
        // Passes true so an alarm with no repeat days stays enabled through the snooze.
        stopAlarm(true)
    }

    /**
     * Either volume key snoozes for the chosen interval and consumes the press; other keys get the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            snoozeAlarm(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The press already snoozed on key down; its release only needs consuming.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Snoozes with the chosen interval when snoozeOnPause is set; after snoozeAlarm or stopAlarm
     * it is false, so a second snooze is not triggered.
     */
    override fun onPause() {
        super.onPause()
        if (snoozeOnPause) {
            snoozeAlarm(false)
        }
    }

    companion object {
        /**
         * Cleared by stopAlarm and by the 30-second timer in onCreate, and set just before the
         * blink starts.
         */
        var isTorchOn = false
        /**
         * True from onCreate until stopAlarm, snoozeAlarm or onDestroy clears it.
         */
        var isAlarmShowing = false
    }
}
