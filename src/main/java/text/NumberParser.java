package text;

import kotlin.text.StringsKt;

/** Kotlin's String.toIntOrNull. */
public class NumberParser {
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
