package androidx.compose.ui.text.intl

/** A locale of composed text, over the platform's locale behind it. */
class Locale(@JvmField val platformLocale: Any)

/** The platform locale behind a Locale on Android, over its Java locale. */
class AndroidLocale(@JvmField val javaLocale: java.util.Locale)

/** The locales of composed text, in order of preference. */
class LocaleList(private val locales: List<Locale>) : Iterable<Locale> {
    override fun iterator(): Iterator<Locale> = locales.iterator()
}
