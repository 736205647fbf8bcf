/*
 * Handles the welcome screen's buttons by an action code: 0 continues as a guest, 1 opens
 * LoginActivity while keeping the welcome screen, and any other value starts Google sign-in for a
 * result.
 */
package app.listeners

import android.view.View
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.LoginActivity
import com.dalveria.security.authentication.views.activities.WelcomeActivity

class WelcomeClickListener(
    private val activity: WelcomeActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val welcome = activity
        when (action) {
            0 -> {
                // Guest mode still goes through AuthenticationActivity when PIN view is on.
                welcome.sessionManager.setGuest(true)
                if (welcome.sessionManager.isPinView()) {
                    welcome.navigateAndFinish(AuthenticationActivity::class.java)
                } else {
                    welcome.navigateAndFinish(DashboardActivity::class.java)
                }
            }
            1 -> welcome.navigateTo(LoginActivity::class.java)
            else -> {
                val client = welcome.mGoogleSignInClient
                val signInIntent = client.signInIntent
                // The result comes back to WelcomeActivity under signInRequestCode, and
                // AuthCompleteListener type 0 acts only while the activity's signInPending is set.
                welcome.startActivityForResult(signInIntent, welcome.signInRequestCode)
            }
        }
    }
}
