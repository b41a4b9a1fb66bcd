/*
 * Tracks one countdown: a fixed id, name, chosen duration and finish text, plus a mutable
 * remaining time, a playing flag, and slots for a CountDownTimer, a view binding and a
 * notification builder that start null and are filled in later. A new timer starts with playing
 * true. toString, hashCode and equals include every field, the mutable ones too.
 */
package app.alarm.data;

import android.os.CountDownTimer;

import androidx.core.app.NotificationCompat;

import views.DeleteClockItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class Timer {
    public final int timerId;
    public final String timerName;
    public final long selectedTime;
    public final String finishTime;
    /**
     * Changes as the countdown runs; because hashCode and equals read it, a Timer's hash changes
     * whenever this field or playing is updated.
     */
    public long remainingTime;
    public boolean playing;
    public CountDownTimer countDownTimer;
    public DeleteClockItemBinding binding;
    public NotificationCompat.Builder notificationBuilder;

    /**
     * timerName must be non-null or construction fails, while finishTime may be null.
     * remainingTime is stored as given, not derived from selectedTime.
     */
    public Timer(int timerId, String timerName, long selectedTime, String finishTime, long remainingTime) {
        Intrinsics.checkNotNullParameter(timerName, "timerName");
        this.timerId = timerId;
        this.timerName = timerName;
        this.selectedTime = selectedTime;
        this.finishTime = finishTime;
        this.remainingTime = remainingTime;
        // A freshly built timer counts as running.
        playing = true;
        countDownTimer = null;
        binding = null;
        notificationBuilder = null;
    }

    @Override
    public final String toString() {
        StringBuilder property = new StringBuilder("TimerModel(id=");
        property.append(timerId);
        property.append(", timerName=");
        property.append(timerName);
        property.append(", selectedTimer=");
        property.append(selectedTime);
        property.append(", finishTime=");
        property.append(finishTime);
        property.append(", remainingTime=");
        property.append(remainingTime);
        property.append(", isPlay=");
        property.append(playing);
        property.append(", countDownTimer=");
        property.append(countDownTimer);
        property.append(", binding=");
        property.append(binding);
        property.append(", notiBuilder=");
        property.append(notificationBuilder);
        property.append(')');
        return property.toString();
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in declaration order; the long fields go through Long.hashCode and
        // null references add 0, so a timer with nothing attached yet still hashes.
        int result = Integer.hashCode(timerId);
        result = result * 31 + this.timerName.hashCode();
        result = result * 31 + Long.hashCode(selectedTime);
        result = result * 31 + (this.finishTime == null ? 0 : this.finishTime.hashCode());
        result = result * 31 + Long.hashCode(remainingTime);
        result = result * 31 + (playing ? 1 : 0);
        result = result * 31 + (countDownTimer == null ? 0 : countDownTimer.hashCode());
        result = result * 31 + (binding == null ? 0 : binding.hashCode());
        return result * 31 + (notificationBuilder == null ? 0 : notificationBuilder.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Timer)) {
            return false;
        } else {
            Timer another = (Timer)other;
            // Each check returns false at the first mismatch; the attached timer, binding and
            // builder are compared with their own equals through Intrinsics.areEqual, with null
            // matching only null.
            if (timerId != another.timerId) return false;
            if (!Intrinsics.areEqual(timerName, another.timerName)) return false;
            if (selectedTime != another.selectedTime) return false;
            if (!Intrinsics.areEqual(finishTime, another.finishTime)) return false;
            if (remainingTime != another.remainingTime) return false;
            if (playing != another.playing) return false;
            if (!Intrinsics.areEqual(countDownTimer, another.countDownTimer)) return false;
            if (!Intrinsics.areEqual(binding, another.binding)) return false;
            return Intrinsics.areEqual(notificationBuilder, another.notificationBuilder);
        }
    }
}
