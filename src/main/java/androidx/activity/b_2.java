package androidx.activity;

import java.util.Arrays;

import util.Checks;

/** Small helpers that the compiler split out of the app's code. */
public final class b_2 {
    private b_2() {
    }

    /** String.format over the first count arguments; the message names the call for the null check. */
    public static String l(Object[] args, int count, String format, String message) {
        String text = String.format(format, Arrays.copyOf(args, count));
        Checks.checkNotNullExpressionValue(text, message);
        return text;
    }

    /** The prefix followed by the number. */
    public static String g(String prefix, int number) {
        return prefix + number;
    }

    /** Leaves the scene that a scene root's tag holds, if any. */
    public static void s(Object scene) {
        if (scene instanceof androidx.transition.Scene) {
            ((androidx.transition.Scene) scene).exit();
        }
    }
}
