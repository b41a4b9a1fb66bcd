/*
 * Runs the stopwatch as a foreground service driven by intent actions. ACTION_START posts an
 * ongoing notification and schedules a StopwatchTask on the fragment's service handler.
 * ACTION_STOP and ACTION_RESUME only change the running flag. ACTION_RESET zeroes the counters,
 * removes the scheduled callbacks and stops the service. The counters sit in the companion object,
 * so any other code reading them sees the same values, and they outlive one service instance
 * within the process.
 */
package com.example.alarm.App.Service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat

import app.clock.ui.HomeTabs
import app.clock.ui.StopwatchFragment
import app.format.StopwatchTask

import com.example.alarm.App.Activitys.MainActivity
import com.tapovan.alarm.clock.app.R

class StopwatchService : Service() {

    lateinit var notificationBuilder: NotificationCompat.Builder
    /**
     * Guards ACTION_START so a repeated start does not post another notification or schedule a
     * second task.
     */
    var isRunning = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // Create the notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "StopwatchChannel",
                "Stopwatch",
                NotificationManager.IMPORTANCE_LOW
            )
            // Sound, vibration and badge are disabled on the channel, so updates to the ongoing
            // notification stay quiet.
            channel.setSound(null, null)
            channel.enableVibration(false)
            channel.setShowBadge(false)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ACTION_START" -> {
                if (!isRunning) {
                    isRunning = true


                    // Create an intent to open the MainActivity
                    val openAppIntent = Intent(this, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("fromService", "StopwatchService")
                    }

                    // Create a PendingIntent for the notification
                    val openAppPendingIntent = PendingIntent.getActivity(
                        this, 25, openAppIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // Title, text, small icon and tap action of the ongoing notification
                    notificationBuilder = NotificationCompat.Builder(this, "StopwatchChannel").apply {
                        setContentTitle("Stopwatch")
                        setContentText("Elapsed Time: 00:00:00")
                        setSmallIcon(R.drawable.ic_icon)
                        setContentIntent(openAppPendingIntent)
                        setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        setOngoing(true)
                    }

                    // ACTION_RESET and onDestroy cancel notification id 25, so this id must stay
                    // in step with them.
                    startForeground(25, notificationBuilder.build())
                    // tickRunnable is only created here and never posted; only updateRunnable goes
                    // to the handler.
                    tickRunnable = StopwatchTask(this, 0)

                    updateRunnable = StopwatchTask(this, 1)
                    StopwatchFragment.serviceHandler.post(updateRunnable)
                    StopwatchFragment.hasEnoughLaps = false
                }
            }

            "ACTION_STOP" -> {
                // Only clears the flag; the posted update task and the notification stay in place.
                isRunning = false
            }

            "ACTION_RESET" -> {
                isRunning = false
                elapsedTime = 0L
                accumulatedTime = 0L


                // removeCallbacks matches by instance, so each removal only affects the same
                // Runnable object that was posted.
                StopwatchFragment.serviceHandler.removeCallbacks(updateRunnable)
                StopwatchFragment.uiHandler.removeCallbacks(HomeTabs.lapTicker())
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(25)
                // Stop the service
                stopForeground(true)
                stopSelf()
            }

            "ACTION_RESUME" -> {
                if (!isRunning) {
                    isRunning = true

                }
            }
        }
        // After a kill the system may recreate the service with a null intent, which matches no
        // branch.
        return Service.START_STICKY
    }

    override fun onDestroy() {
        // Repeats the reset cleanup so the callbacks and notification go away however the service
        // is destroyed.
        StopwatchFragment.serviceHandler.removeCallbacks(updateRunnable)
        StopwatchFragment.uiHandler.removeCallbacks(HomeTabs.lapTicker())
        stopForeground(true)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(25)
        super.onDestroy()
    }

    // Formats milliseconds as minutes:seconds.hundredths
    fun formatElapsed(elapsedTime: Long): String {
        // Example: 3723456 ms gives (3723456/1000/60)%60 = 2 minutes, 3723%60 = 3 seconds and
        // 456/10 = 45, so "02:03.45"; whole hours are dropped by the % 60.
        return String.format(
            "%02d:%02d.%02d",
            (elapsedTime / 1000 / 60) % 60,
            (elapsedTime / 1000) % 60,
            (elapsedTime % 1000) / 10
        )
    }


    companion object {
        var elapsedTime = 0L
        var accumulatedTime = 0L
        lateinit var tickRunnable: Runnable
        // A no-op until the first ACTION_START, so a reset or destroy before it removes nothing.
        var updateRunnable: Runnable = Runnable {}
    }
}
