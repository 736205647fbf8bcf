// Stands for Material's TextInputLayout end-icon delegates (clear text, custom icon, password toggle) under
// invented names; only the members ClickDispatcher calls.
package inputfield

import android.widget.EditText

interface ClearTextAction {
    val editText: EditText?
    fun refresh()
}

interface IconClickAction {
    fun handleClick()
}

interface PasswordToggleAction {
    val passwordField: EditText?
    fun refresh()
}

// NavDestination: a marker interface of SwitchDispatcher's (its callback arrives through callbacks.StatusCallback).
interface NavDestination
