/*
 * Retries loading the auth passwords after a failed task, on whichever activity page names. The
 * login screen always retries, while the welcome screen retries and logs the error only while it
 * is resumed.
 */
package app.listeners

import android.util.Log
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.AlertMessageDialog
import com.dalveria.security.authentication.views.activities.LoginActivity
import com.dalveria.security.authentication.views.activities.WelcomeActivity
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.DocumentReference

class AccountFailureListener(
    private val activity: BaseActivity<*>,
    private val userDocRef: DocumentReference,
    private val page: Int
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (page) {
            // Page 0 expects a LoginActivity and any other value casts to WelcomeActivity, so a
            // listener built with the wrong page for its activity throws ClassCastException.
            0 -> (activity as LoginActivity).fetchAuthPasswords(userDocRef)
            else -> if ((activity as WelcomeActivity).isResumed) {
                Log.e(AlertMessageDialog.TAG, "Failed to fetch auth tokens: ${e.message}", e)
                (activity as WelcomeActivity).loadAuthPasswords(userDocRef)
            }
        }
    }
}
