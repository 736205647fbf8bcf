/*
 * Handles taps on the identities screen: type 0 closes it, types 1 and 2 both open
 * AddIdentityActivity, and any other type runs a search.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.ui.binding.FabSearchListBinding
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.views.activities.AddIdentityActivity
import com.dalveria.security.authentication.views.activities.IdentitiesActivity

internal class IdentitiesClickListener(
    private val activity: IdentitiesActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                // The shared selection is cleared so that no identity chosen earlier is still set
                // when the add screen starts.
                AppConstants.selectedIdentity = null
                activity.startActivity(Intent(activity, AddIdentityActivity::class.java))
            }

            2 -> {
                AppConstants.selectedIdentity = null
                activity.startActivity(Intent(activity, AddIdentityActivity::class.java))
            }

            else -> {
                with(activity.binding as FabSearchListBinding) {
                    val searchKey = searchInput.text.toString()
                    // An empty search box does nothing; otherwise the view model searches with the
                    // scope string Identities.
                    if (searchKey.isNotEmpty())
                        activity.accountViewModel.search(searchKey, "Identities")
                }
            }
        }
    }
}
