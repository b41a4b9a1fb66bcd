package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import app.locale.f_2;
import app.locale.h_2;

public abstract class LocaleUtils {
    /**
     * Result is written only when the locale lists differ; equal lists leave it untouched. The
     * single locale field is copied too, so it stays consistent with the list.
     */
    public static void updateLocales(Configuration configuration, Configuration newConfiguration, Configuration result) {
        LocaleList locales = configuration.getLocales();
        LocaleList newLocales = newConfiguration.getLocales();
        if (locales.equals(newLocales)) {
            return;
        }
        result.setLocales(newLocales);
        result.locale = newConfiguration.locale;
    }

    public static f_2 getLocaleList(Configuration configuration) {
        // Converts by round-tripping through the comma-separated language tag string.
        return f_2.a(configuration.getLocales().toLanguageTags());
    }

    public static void setConfigLocales(Configuration configuration, f_2 locales) {
        configuration.setLocales(LocaleList.forLanguageTags(((h_2) locales.a).a.toLanguageTags()));
    }

    public static void setDefaultLocales(f_2 locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(((h_2) locales.a).a.toLanguageTags()));
    }
}
