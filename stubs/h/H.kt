// Stands for androidx.appcompat.app.AppCompatDelegate under its minified name h.m_2:
// m(mode) = setDefaultNightMode(mode) (1 = MODE_NIGHT_NO, 2 = MODE_NIGHT_YES).
package h

import androidx.appcompat.app.AppCompatDelegate

object m_2 {
    @JvmStatic
    fun m(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}
