/*
 * Bridges the platform LocaleList and the app's LocaleListCompat by round-tripping through
 * language-tag strings, for reading, writing and comparing configuration locales. The setters
 * expect the compat list to be backed by LocaleListApi24 and fail with ClassCastException
 * otherwise.
 */
package app.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import app.locale.LocaleListApi24;
import app.locale.LocaleListCompat;

public abstract class LocaleUtils {
    public static void updateLocales(Configuration configuration, Configuration newConfiguration, Configuration result) {
        LocaleList locales = configuration.getLocales();
        LocaleList newLocales = newConfiguration.getLocales();
        // Equal lists leave result untouched; otherwise both the locale list and the legacy single
        // locale are copied from the new configuration.
        if (locales.equals(newLocales)) {
            return;
        }
        result.setLocales(newLocales);
        result.locale = newConfiguration.locale;
    }

    public static LocaleListCompat getLocaleList(Configuration configuration) {
        return LocaleListCompat.forLanguageTags(configuration.getLocales().toLanguageTags());
    }

    public static void setConfigLocales(Configuration configuration, LocaleListCompat locales) {
        configuration.setLocales(LocaleList.forLanguageTags(((LocaleListApi24) locales.impl).list.toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleListCompat locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(((LocaleListApi24) locales.impl).list.toLanguageTags()));
    }
}
