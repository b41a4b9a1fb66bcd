package app.locale;

import android.icu.util.ULocale;

import java.util.Arrays;
import java.util.Locale;

public abstract class LocaleUtils {

    public static Locale parseLocale(String tag) {
        return Locale.forLanguageTag(tag);
    }

    /**
     * Pseudo-locales are checked by matchesLocale, where they match only a locale equal to
     * themselves.
     */
    public static final Locale[] PSEUDO_LOCALES = {
        new Locale("en", "XA"),
        new Locale("ar", "XB")};

    /**
     * Matches two locales by language and script. When no script is known for the first locale,
     * the country decides.
     */
    public static boolean matchesLocale(Locale userLocale, Locale locale) {
        // Equality is tested first, so a pseudo-locale still matches itself before the
        // pseudo-locale check below rejects it.
        if (userLocale.equals(locale)) {
            return true;
        }

        // Different languages never match.
        if (!userLocale.getLanguage().equals(locale.getLanguage())) {
            return false;
        }

        // Pseudo-locales only match themselves.
        if (Arrays.asList(PSEUDO_LOCALES).contains(userLocale)
            || Arrays.asList(PSEUDO_LOCALES).contains(locale)) {
            return false;
        }

        // The script is taken from the first locale after likely subtags are added. An empty
        // result means no script was found, and the country is used instead.
        String userLocaleParent =
            ULocale.addLikelySubtags(ULocale.forLocale(userLocale)).getScript();
        if (userLocaleParent.isEmpty()) {
            // No script: accept when the first locale has no country or both countries are equal.
            String userLocaleCountry = userLocale.getCountry();
            return userLocaleCountry.isEmpty() || userLocaleCountry.equals(locale.getCountry());
        }

        // Otherwise the scripts must match.
        return userLocaleParent.equals(
            ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript());
    }
}
