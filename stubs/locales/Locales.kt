// Stands for androidx.core's LocaleListCompat under the invented name locales.LocaleSet (impl = the wrapped list).
package locales

import androidx.core.os.LocaleListCompat
import java.util.Locale

class LocaleSet(@JvmField val impl: LocaleListCompat) {
    override fun equals(other: Any?): Boolean = other is LocaleSet && other.impl == impl
    override fun hashCode(): Int = impl.hashCode()

    companion object {
        @JvmStatic
        fun of(vararg locales: Locale?): LocaleSet =
            LocaleSet(LocaleListCompat.create(*locales.filterNotNull().toTypedArray()))
    }
}
