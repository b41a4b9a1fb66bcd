/*
 * Holds one snoozed alarm as a value: id, time text, label, ringtone bytes and name, sound,
 * vibrate and flashlight switches, and background bytes. It carries the same ringing settings as
 * Alarm but has no repeat days, date or on/off flags, and every field is final. toString, hashCode
 * and equals walk the same nine fields in declaration order.
 */
package app.alarm.data;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class Snooze {
    public final int snoozeId;
    public final String time;
    public final String label;
    /**
     * May be null; hashCode and toString both handle a null array.
     */
    public final byte[] ringtoneUri;
    public final String ringtoneName;
    public final boolean sound;
    public final boolean vibrate;
    public final boolean flashlight;
    /**
     * The constructor rejects null here, so hashCode can hash it without a null test.
     */
    public final byte[] background;

    /**
     * label and background must be non-null or construction fails at once; time, ringtoneUri and
     * ringtoneName may be null.
     */
    public Snooze(int snoozeId, String time, String label, byte[] ringtoneUri, String ringtoneName, boolean sound, boolean vibrate, boolean flashlight, byte[] background) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(background, "background");
        this.snoozeId = snoozeId;
        this.time = time;
        this.label = label;
        this.ringtoneUri = ringtoneUri;
        this.ringtoneName = ringtoneName;
        this.sound = sound;
        this.vibrate = vibrate;
        this.flashlight = flashlight;
        this.background = background;
    }

    @Override
    public final String toString() {
        // The output prefix and labels differ from the field names; for example, sound prints as
        // isSound.
        StringBuilder property = new StringBuilder("SnoozeModel(id=");
        property.append(snoozeId);
        property.append(", time=");
        property.append(time);
        property.append(", label=");
        property.append(label);
        property.append(", ringtoneUri=");
        // Byte arrays print their contents, or null when the array is null.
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
        property.append(')');
        return property.toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order; a null adds 0 and each boolean
        // adds 1 or 0 before the next multiply.
        int result = Integer.hashCode(snoozeId);
        result = result * 31 + (time == null ? 0 : time.hashCode());
        result = result * 31 + label.hashCode();
        result = result * 31 + (ringtoneUri == null ? 0 : Arrays.hashCode(ringtoneUri));
        result = result * 31 + (ringtoneName == null ? 0 : ringtoneName.hashCode());
        result = result * 31 + (sound ? 1 : 0);
        result = result * 31 + (vibrate ? 1 : 0);
        result = result * 31 + (flashlight ? 1 : 0);
        return result * 31 + Arrays.hashCode(background);
    }

    @Override
    public final boolean equals(Object other) {
        // Comparison stops at the first differing field, and the chain ends in true once all nine
        // match.
        if (this == other) {
            return true;
        } else if (!(other instanceof Snooze)) {
            return false;
        } else {
            Snooze another = (Snooze) other;
            if (snoozeId != another.snoozeId) {
                return false;
            } else if (!Intrinsics.areEqual(time, another.time)) {
                return false;
            } else if (!Intrinsics.areEqual(label, another.label)) {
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
            } else {
                return true;
            }
        }
    }
}
