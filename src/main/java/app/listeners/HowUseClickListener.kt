/*
 * Handles taps on the help screen: types 0 to 3 close it or open a view screen for one fixed
 * question title, and any other type opens SupportActivity.
 */
package app.listeners

import android.view.View
import com.dalveria.security.authentication.views.activities.HowUseActivity
import com.dalveria.security.authentication.views.activities.SupportActivity

internal class HowUseClickListener(
    private val activity: HowUseActivity, private val type: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> activity.finish()
            1 -> activity.openViewActivity("What is Authenticator App for Samsung")
            2 -> activity.openViewActivity("How to add accounts?")
            3 -> activity.openViewActivity("How many accounts can I add?")
            else -> activity.navigateTo(SupportActivity::class.java)
        }
    }
}
