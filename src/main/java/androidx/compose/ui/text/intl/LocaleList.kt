package androidx.compose.ui.text.intl

/** A locale of composed text: a is the platform's locale behind it. */
class Locale(@JvmField val a: Any)

/** The platform locale behind a Locale on Android: a is the Java locale. */
class AndroidLocale(@JvmField val a: java.util.Locale)

/** The locales of composed text, in order of preference. */
class LocaleList(private val locales: List<Locale>) : Iterable<Locale> {
    override fun iterator(): Iterator<Locale> = locales.iterator()
}
