/*
 * Keeps countdown timers running in a foreground service and shows each timer in its own
 * notification, keyed by the timer's id. All state is static: the companion object holds the
 * timers list, the notification manager and the live instance, and the fragment, the countdown
 * objects and the receiver read and change them too. onCreate must run first so that
 * notificationManager is set and the channel exists. START_TIMER and RESUME_TIMER then either
 * start one countdown or build a notification, go foreground and restart up to three timers. Each
 * timer's builder is cached on the Timer so later updates only change its text.
 */
package com.example.alarm.App.Service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.view.View
import androidx.viewpager.widget.ViewPager

import app.alarm.data.Timer
import timer.TimerFragment
import app.format.TimerCountdown

import com.example.alarm.App.Activitys.MainActivity
import com.example.alarm.App.Receiver.ButtonActionReceiver
import com.tapovan.alarm.clock.app.R

import androidx.core.app.NotificationCompat

class TimerService : Service() {



    /**
     * Builds the notification for the timer at timerPosition and caches its builder on that Timer.
     * title labels the first action button, while the notification title is the timer's name. The
     * pause/resume and delete buttons go to ButtonActionReceiver with request codes timerPosition
     * * 100 and timerPosition * 100 + 1. For example, timer 2 uses 200 and 201, so each timer's
     * buttons keep separate PendingIntents.
     */
    fun buildNotification(
        title: String,
        remainingTime: Long,
        timerPosition: Int
    ): Notification {
        val formattedTime = formatRemainingTime(remainingTime)
        val appIntent = getLaunchIntent(timerPosition)
        val pendingIntent = getAppPendingIntent(appIntent, timerPosition)

        // Create an intent for the pause action
        val pauseIntent = getActionIntent("pause_resume", timerPosition)
        val pausePendingIntent = getActionPendingIntent(timerPosition * 100, pauseIntent)

        // Create an intent for the delete action
        val deleteIntent = Intent(baseContext, ButtonActionReceiver::class.java).apply {
            action = "delete"
            putExtra("timer_id", timers[timerPosition].timerId)
        }
        val deletePendingIntent = getActionPendingIntent(timerPosition * 100 + 1, deleteIntent)

        val time = timers[timerPosition].timerName
        val currentTimer = timers[timerPosition]
        currentTimer.notificationBuilder = createBaseNotificationBuilder(time, formattedTime, pendingIntent)
            .apply {
                // Notification actions
                addAction(0, title, pausePendingIntent)
                addAction(0, "Delete", deletePendingIntent)
            }
        return timers[timerPosition].notificationBuilder!!.build()
    }

    /**
     * The timer's id, not its list position, goes into the timer_position extra.
     */
    private fun getLaunchIntent(timerPosition: Int): Intent {
        return Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("fromService", "TimerService")
            putExtra("timer_position", timers[timerPosition].timerId)
        }
    }

    /**
     * Using timerId as the request code gives each timer its own tap PendingIntent;
     * FLAG_UPDATE_CURRENT replaces the extras when the same timer is rebuilt.
     */
    private fun getAppPendingIntent(appIntent: Intent, timerPosition: Int): PendingIntent {
        return PendingIntent.getActivity(
            this,
            timers[timerPosition].timerId,
            appIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getActionIntent(action: String, timerPosition: Int): Intent {
        return Intent(baseContext, ButtonActionReceiver::class.java).apply {
            this.action = action
            putExtra("list_position", timerPosition)
            putExtra("timer_id", timers[timerPosition].timerId)
        }
    }

    private fun getActionPendingIntent(requestCode: Int, actionIntent: Intent): PendingIntent {
        return PendingIntent.getBroadcast(
            baseContext,
            requestCode,
            actionIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun createBaseNotificationBuilder(
        contentTitle: String?,
        contentText: String,
        appPendingIntent: PendingIntent?,
    ): NotificationCompat.Builder {
        // Title, text, small icon and tap action of the timer notification
        return NotificationCompat.Builder(this, "TimerServiceChannel").apply {
            setContentTitle(contentTitle)
            setContentText("Time left: $contentText")
            setSmallIcon(R.drawable.ic_icon)
            setContentIntent(appPendingIntent)
            // Together with setSilent, this keeps repeated text updates to the same notification
            // from alerting again.
            setOnlyAlertOnce(true)
            setSilent(true)
            setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            setPriority(NotificationCompat.PRIORITY_LOW)
        }
    }

    /**
     * Removes the timer on the pager's current page. It cancels that timer's notification, asks
     * the service to stop, drops the timer if the page index is in range and refreshes the pager
     * adapter. With bln false and timers left, it restarts the service in the foreground for the
     * last timer. With bln true it restarts it for index 2, which needs at least three timers left
     * after the removal. When none remain, the empty-state row replaces the timer views.
     */
    fun removeTimer(bln: Boolean) {
        notificationManager.cancel(timers[(TimerFragment.binding.pager as ViewPager).currentItem].timerId)
        stopForeground(true)
        stopSelf()
        val idx = (TimerFragment.binding.pager as ViewPager).currentItem
        if (!bln) {
            if (idx >= 0 && idx < timers.size) {
                timers.removeAt(idx)
            }
            if (timers.size > 0) {
                val intent = Intent(this, TimerService::class.java).apply {
                    action = "RESUME_TIMER"
                    putExtra("timerPosition", timers.size - 1)
                    putExtra("timeLeft", timers[timers.size - 1].remainingTime)
                    putExtra("showNotifications", true)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent)
                } else {
                    startService(intent)
                }
            }
        } else {
            if (idx >= 0 && idx < timers.size) {
                timers.removeAt(idx)
            }
        }
        TimerFragment.pagerAdapter.setItems(timers)
        if (timers.isEmpty()) {
            stopForeground(true)
            stopSelf()
            TimerFragment.binding.rowFifth.visibility = View.VISIBLE
            TimerFragment.binding.avatarView.visibility = View.GONE
            TimerFragment.binding.rowSixth.visibility = View.GONE
        }

        if (bln) {
            val intent = Intent(this, TimerService::class.java).apply {
                action = "RESUME_TIMER"
                putExtra("timerPosition", 2)
                putExtra("timeLeft", timers[2].remainingTime)
                putExtra("showNotifications", true)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    /**
     * Cancelling the old countdown before assigning a new one keeps two countdowns from ticking
     * the same timer.
     */
    private fun startCountDown(timerPosition: Int, remainingTime: Long) {
        val currentTimer = timers[timerPosition]
        resumePosition = -10
        // Cancel the previous timer if it exists
        currentTimer.countDownTimer?.cancel()

        // Assign a new CountDownTimer to the timer
        currentTimer.countDownTimer = TimerCountdown(
            remainingTime, currentTimer, this@TimerService, timerPosition
        ).start()
    }

    fun resumeAllTimers() {
        resumePosition = -10
        // Caps the loop at three timers: with five timers it covers indices 0, 1 and 2, and with
        // an empty list it runs no times.
        val arrayListSize: Int = if (timers.size <= 3) {
            timers.size
        } else {
            3
        }
        for (i in 0..arrayListSize - 1) {

            val currentTimer = timers[i]
            // Playing timers get a new countdown from their stored remainingTime; paused ones only
            // get their notification text refreshed.
            if (currentTimer.playing) {
                // Cancel the previous countdown if it exists
                currentTimer.countDownTimer?.cancel()
                val time = currentTimer.remainingTime
                currentTimer.countDownTimer =
                    TimerCountdown(currentTimer, this, i, time).start()
            } else {
                updateNotification(i, currentTimer.remainingTime)
            }
        }
    }


    /**
     * Ignores positions outside the list. With a cached builder only the text changes. The
     * notification is posted under the timer's id only when the name, with "Timer" removed and
     * trimmed, equals that id. For example, "Timer 7" with id 7 gives "7" and is posted, but a
     * name such as "Tea" is not.
     */
    fun updateNotification(timerPosition: Int, remainingTime: Long) {
        if (timerPosition in 0 until timers.size) {
            val formattedTime = formatRemainingTime(remainingTime)
            timers[timerPosition].notificationBuilder?.let {
                it.setContentText("Time left: $formattedTime")
                val notification = it.build()
                val idx = timerPosition
                if (timers[idx].timerName
                        .replace("Timer", "")
                        .trim() == timers[timerPosition].timerId.toString()
                ) {
                    notificationManager.notify(timers[timerPosition].timerId, notification)
                }
            } ?: run {
                // Notification builder doesn't exist: buildNotification stores a new one, with its
                // actions and tap intent, on the timer. The notification it returns is posted by
                // the next update.
                buildNotification("Pause", remainingTime, timerPosition)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Set here so notificationManager is ready before any start command, updateNotification or
        // removeTimer uses it.
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "TimerServiceChannel",
                "Timer",
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setSound(null, null)
            channel.enableVibration(false)
            channel.setShowBadge(false)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "START_TIMER" -> {
                // -1 marks a missing position, and such a command does nothing.
                val timerPosition = intent.getIntExtra("timerPosition", -1)
                val remainingTime = intent.getLongExtra("timeLeft", 0L)
                val showNotifications = intent.getBooleanExtra("showNotifications", false)

                if (timerPosition != -1) {
                    // Without showNotifications only this timer's countdown restarts, and the
                    // service does not call startForeground.
                    if (!showNotifications) {
                        startCountDown(timerPosition, remainingTime)
                    } else {
                        val notification = buildNotification("Pause", remainingTime, timerPosition)
                        // The timer's id is also the foreground notification id, matching the id
                        // updateNotification posts under and removeTimer cancels.
                        startForeground(timers[timerPosition].timerId, notification)
                        resumeAllTimers()
                    }
                }
            }

            "RESUME_TIMER" -> {
                val timerPosition = intent.getIntExtra("timerPosition", -1)
                val remainingTime = intent.getLongExtra("timeLeft", 0L)
                val showNotifications = intent.getBooleanExtra("showNotifications", false)
                // timers[timerPosition] is read here before the -1 check below, so this action
                // needs a valid position.
                val textView = timers[timerPosition].binding?.tvDisplayTime
                if (textView != null) {
                    // Passes formatClockTime the current time plus the stored remainingTime, the
                    // moment at which the timer would end.
                    textView.text = formatClockTime(System.currentTimeMillis() + timers[timerPosition].remainingTime)
                }
                if (timerPosition != -1) {
                    if (!showNotifications) {
                        startCountDown(timerPosition, remainingTime)
                    } else {
                        val notification = buildNotification("Pause", remainingTime, timerPosition)
                        startForeground(timers[timerPosition].timerId, notification)
                        resumeAllTimers()
                    }
                }
            }
        }
        // After a kill the system may restart the service with a null intent, which matches no
        // branch.
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the instance reference is cleared; the static timers list and their countdowns are
        // left as they are.
        instance = null
    }

    companion object {
        @JvmField
        var instance: TimerService? = null
        lateinit var notificationManager: NotificationManager
        @JvmField
        val timers: ArrayList<Timer> = ArrayList()
        @JvmField
        var resumePosition = -10
    }
}
