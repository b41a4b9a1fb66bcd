package text;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's text functions (kotlin.text.StringsKt) that the shrunk code calls. */
public class TextUtils2 {

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, Arrays.copyOf(delimiters, delimiters.length), false, 0);
    }

    /** The text in the range, both ends included. */
    public static String rangeOf(CharSequence text, app.strings.CharRange range) {
        return text.subSequence(range.first, range.last + 1).toString();
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
