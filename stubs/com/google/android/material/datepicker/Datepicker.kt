// Stands for a Material date-picker type under its minified name m_2; only the member ClickDispatcher calls.
package com.google.android.material.datepicker

interface m_2 {
    fun g()
}
