/*
 * Updates the settings screen's views, so it must run on the main thread; syncTokens posts it with
 * runOnUiThread. Action 0 shows the animation view. Any other value swaps the logout button for
 * the login button and shows a logout toast.
 */
package app.home

import android.view.View
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.general.showToast
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import app.ui.binding.PreferencesBinding

/**
 * actionId: 0=show animation, otherwise logout success
 */
class SettingsUiRunnable(private val fragment: SettingsFragment, private val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                (fragment.binding as PreferencesBinding).animationView.visibility = View.VISIBLE
            }
            else -> {
                (fragment.binding as PreferencesBinding).logoutBtn.hide()
                (fragment.binding as PreferencesBinding).loginBtn.show()
                fragment.showToast("Logout Successfully")
            }
        }
    }
}
