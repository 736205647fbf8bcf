// Stands for the inlined body of androidx.appcompat's AppCompatDelegate.setApplicationLocales under invented names:
// every path hands the locales to the real AppCompatDelegate.setApplicationLocales.
package compat

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import locales.LocaleSet

object LocaleDelegate {
    @JvmField
    val localesLock = Any()

    @JvmField
    var requestedLocales: LocaleSet? = null

    /** The app's locale handler (AppCompatDelegate itself stands for the platform LocaleManager). */
    @JvmStatic
    fun localeManager(): Any? = AppCompatDelegate::class.java

    @JvmStatic
    fun syncLocales() {
        requestedLocales?.let { AppCompatDelegate.setApplicationLocales(it.impl) }
    }
}

object LocaleListApi {
    @JvmStatic
    fun forLanguageTags(tags: String?): LocaleListCompat = LocaleListCompat.forLanguageTags(tags)
}

object LocaleManagerApi {
    @JvmStatic
    fun setApplicationLocales(localeManager: Any, locales: LocaleListCompat) =
        AppCompatDelegate.setApplicationLocales(locales)
}
