package app.locale;

import android.os.LocaleList;
import java.util.Locale;

/** The platform's LocaleList, made as LocaleListCompat asks for it. */
public final class LocaleListPlatform {
    private LocaleListPlatform() {
    }

    public static LocaleList forLocales(Locale... locales) {
        return new LocaleList(locales);
    }

    public static LocaleList getDefault() {
        return LocaleList.getDefault();
    }
}
