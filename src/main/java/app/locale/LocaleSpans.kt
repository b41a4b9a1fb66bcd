/*
 * Builds an Android LocaleSpan from a Compose LocaleList by unwrapping each entry's platform
 * locale to its java.util.Locale, keeping the list order.
 */
package app.locale

import android.os.LocaleList
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import app.paint.AppTextPaint
import androidx.compose.ui.text.intl.LocaleList as ComposeLocaleList

object LocaleSpans {

    fun toLocaleSpan(localeList: ComposeLocaleList): Any {
        val locales = localeList.map { (it.platformLocale as AndroidLocale).javaLocale }

        return LocaleSpan(LocaleList(*locales.toTypedArray()))
    }

    fun applyToPaint(textPaint: AppTextPaint, localeList: ComposeLocaleList) {
        throw NullPointerException()
    }
}
