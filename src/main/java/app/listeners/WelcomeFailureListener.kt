/*
 * Handles failures of the welcome screen's Firebase calls and does nothing unless the activity is
 * resumed. Modes 0 and 2 log the error and carry on, moving to the next screen or saving the user
 * data. Mode 1 and any other mode show the message in a toast.
 */
package app.listeners

import android.util.Log
import com.dalveria.security.authentication.general.AlertMessageDialog
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.views.activities.WelcomeActivity
import com.google.android.gms.tasks.OnFailureListener

class WelcomeFailureListener(private val activity: WelcomeActivity, private val mode: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (mode) {
            0 -> {
                if (activity.isResumed) {
                    Log.e(AlertMessageDialog.TAG, "Failed to fetch passwords: ${e.message}", e)
                    activity.navigateNext()
                }
            }

            1 -> {
                if (activity.isResumed) {
                    showToastFromActivity("Firebase Auth Failed: ${e.message}", activity)
                }
            }

            2 -> {
                if (activity.isResumed) {
                    // Mode 2 pairs with the existing-account query: a failed check falls back to
                    // saving user data, as for a new account.
                    Log.e(AlertMessageDialog.TAG, "Failed to check existing user: ${e.message}", e)
                    activity.saveUserData()
                }
            }
            else -> {
                if (activity.isResumed) {
                    showToastFromActivity("Failed to create document: ${e.message}", activity)
                }
            }
        }
    }

}
