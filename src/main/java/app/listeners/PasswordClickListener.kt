/*
 * Handles clicks on the password list screen. Modes 0 and 1 both close the activity, and mode 2
 * calls loadBackups on dashboardActivity.value. Modes 3 and 4 clear the shared
 * AppConstants.selectedPassword and then start AddPasswordActivity. Any other mode passes the
 * search input text to accountViewModel.addItem with the "Login" tag.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.ui.binding.FabCartTotalBinding
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.views.activities.AddPasswordActivity
import com.dalveria.security.authentication.views.activities.PasswordActivity

class PasswordClickListener(private val activity: PasswordActivity, private val mode: Int) :
    View.OnClickListener {
    companion object {
        private const val DEFAULT_STATE = 0
        private const val SWITCH_CHECK = 1
        private const val CARD_CART = 2
        private const val OPEN_ADD_PASSWORD_SCREEN = 3
        private const val CARD_MODIFY = 4
    }

    override fun onClick(v: View?) {
        when (mode) {
            DEFAULT_STATE -> {
                activity.finish()
            }

            SWITCH_CHECK -> {
                activity.finish()
            }

            CARD_CART -> {
                activity.dashboardActivity.value.loadBackups()
            }

            OPEN_ADD_PASSWORD_SCREEN -> {
                // The selection is cleared before startActivity, so AddPasswordActivity is created
                // with selectedPassword already null.
                AppConstants.selectedPassword =null
                val intent = Intent(activity, AddPasswordActivity::class.java)
                activity.startActivity(intent)
            }

            CARD_MODIFY -> {
                AppConstants.selectedPassword =null
                val intent = Intent(activity, AddPasswordActivity::class.java)
                activity.startActivity(intent)
            }
            else -> {
                val binding = activity.binding as FabCartTotalBinding
                val password = binding.searchInput.text.toString()
                // An empty search field makes no addItem call, so nothing is added.
                if (password.isNotEmpty()){
                    activity.accountViewModel.addItem(password,"Login")
                }

            }
        }
    }

}
