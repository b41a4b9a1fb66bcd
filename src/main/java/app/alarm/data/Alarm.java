/*
 * Holds one alarm as a serializable value: its id, time text, label, repeat days, ringtone bytes
 * and name, sound, vibrate and flashlight switches, background bytes, a date and a second on/off
 * flag. Only enabled, date and nextOn can change after construction, and every other field is
 * final. toString, hashCode and equals all walk the same thirteen fields in declaration order, so
 * changing a mutable field also changes the hash and the equality result.
 */
package app.alarm.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class Alarm implements Serializable {
    public final int alarmId;
    public final String time;
    public final String label;
    /**
     * Mutable switch; toggling it changes hashCode and equals, so an Alarm held in a hash-based
     * collection hashes differently after the change.
     */
    public boolean enabled;
    /**
     * Holds the caller's list reference as passed, so later edits to that list alter this alarm's
     * hash and equality. The declaration does not fix the element type.
     */
    public final ArrayList days;
    public final byte[] ringtoneUri;
    public final String ringtoneName;
    public final boolean sound;
    public final boolean vibrate;
    public final boolean flashlight;
    public final byte[] background;
    public String date;
    public boolean nextOn;

    /**
     * label, days and background must be non-null or construction fails at once; time,
     * ringtoneUri, ringtoneName and date may be null, and hashCode maps a null to 0.
     */
    public Alarm(int alarmId, String time, String label, boolean enabled, ArrayList days, byte[] ringtoneUri, String ringtoneName, boolean sound, boolean vibrate, boolean flashlight, byte[] background, String date, boolean nextOn) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(background, "background");
        this.alarmId = alarmId;
        this.time = time;
        this.label = label;
        this.enabled = enabled;
        this.days = days;
        this.ringtoneUri = ringtoneUri;
        this.ringtoneName = ringtoneName;
        this.sound = sound;
        this.vibrate = vibrate;
        this.flashlight = flashlight;
        this.background = background;
        this.date = date;
        this.nextOn = nextOn;
    }

    /**
     * Same as the full constructor with nextOn set to false.
     */
    public Alarm(int alarmId, String time, String label, boolean enabled, ArrayList days, byte[] ringtoneUri, String ringtoneName, boolean sound, boolean vibrate, boolean flashlight, byte[] background, String date) {
        this(alarmId, time, label, enabled, days, ringtoneUri, ringtoneName, sound, vibrate, flashlight, background, date, false);
    }

    @Override
    public final String toString() {
        // The output names some fields differently: enabled prints as isOn, the three switches as
        // isSound, isVibrate and isFlashlight, and nextOn as nextIsOn.
        StringBuilder property = new StringBuilder("AlarmModel(id=");
        property.append(alarmId);
        property.append(", time=");
        property.append(time);
        property.append(", label=");
        property.append(label);
        property.append(", isOn=");
        property.append(enabled);
        property.append(", days=");
        property.append(days);
        property.append(", ringtoneUri=");
        // Byte arrays print by content through Arrays.toString, or as null when absent.
        property.append(Arrays.toString(ringtoneUri));
        property.append(", ringtoneName=");
        property.append(ringtoneName);
        property.append(", isSound=");
        property.append(sound);
        property.append(", isVibrate=");
        property.append(vibrate);
        property.append(", isFlashlight=");
        property.append(flashlight);
        property.append(", background=");
        property.append(Arrays.toString(background));
        property.append(", date=");
        property.append(date);
        property.append(", nextIsOn=");
        property.append(nextOn);
        property.append(')');
        return property.toString();
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the fields in declaration order: nulls add 0, booleans add 1
        // or 0, and byte arrays add their Arrays.hashCode content hash.
        int result = Integer.hashCode(alarmId);
        result = result * 31 + (time == null ? 0 : time.hashCode());
        result = result * 31 + label.hashCode();
        result = result * 31 + (enabled ? 1 : 0);
        result = result * 31 + days.hashCode();
        result = result * 31 + (ringtoneUri == null ? 0 : Arrays.hashCode(ringtoneUri));
        result = result * 31 + (ringtoneName == null ? 0 : ringtoneName.hashCode());
        result = result * 31 + (sound ? 1 : 0);
        result = result * 31 + (vibrate ? 1 : 0);
        result = result * 31 + (flashlight ? 1 : 0);
        result = result * 31 + Arrays.hashCode(background);
        result = result * 31 + (date == null ? 0 : date.hashCode());
        return result * 31 + (nextOn ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false; through
        // Intrinsics.areEqual a null matches only a null.
        if (this == other) {
            return true;
        } else if (!(other instanceof Alarm)) {
            return false;
        } else {
            Alarm another = (Alarm) other;
            if (alarmId != another.alarmId) {
                return false;
            } else if (!Intrinsics.areEqual(time, another.time)) {
                return false;
            } else if (!Intrinsics.areEqual(label, another.label)) {
                return false;
            } else if (enabled != another.enabled) {
                return false;
            } else if (!Intrinsics.areEqual(days, another.days)) {
                return false;
            } else if (!Intrinsics.areEqual(ringtoneUri, another.ringtoneUri)) {
                return false;
            } else if (!Intrinsics.areEqual(ringtoneName, another.ringtoneName)) {
                return false;
            } else if (sound != another.sound) {
                return false;
            } else if (vibrate != another.vibrate) {
                return false;
            } else if (flashlight != another.flashlight) {
                return false;
            } else if (!Intrinsics.areEqual(background, another.background)) {
                return false;
            } else if (!Intrinsics.areEqual(date, another.date)) {
                return false;
            } else {
                return nextOn == another.nextOn;
            }
        }
    }
}
