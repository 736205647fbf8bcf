/*
 * Shows the message of a failed Task as an alert on AddGuideDetailsActivity. Mode 1 and every
 * other mode do exactly the same thing.
 */
package app.listeners

import com.dalveria.security.authentication.general.showAlertFromActivity
import com.dalveria.security.authentication.views.activities.AddGuideDetailsActivity
import com.google.android.gms.tasks.OnFailureListener

class AddGuideDetailsFailureListener(private val activity: AddGuideDetailsActivity, private val mode: Int) :
    OnFailureListener {

    companion object{
        private const val CHANGE_ICON_ACTIVITY = 1
    }
    override fun onFailure(exception: Exception) {
        when (mode) {
            CHANGE_ICON_ACTIVITY -> {
                val signUpActivity = activity as AddGuideDetailsActivity
                // The let skips the alert when message is null, and no fallback text is shown.
                exception.message?.let { message ->
                    showAlertFromActivity(activity = signUpActivity, message)
                }
            }
            else -> {
                val signUpActivity = activity as AddGuideDetailsActivity
                exception.message?.let { message ->
                    showAlertFromActivity(activity = signUpActivity, message)
                }
            }
        }
    }
}
