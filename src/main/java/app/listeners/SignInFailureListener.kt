/*
 * Reacts to a failed task from the login screen. Page 1 hides rightFrame and shows the error as a
 * toast on the UI thread, and every other page just calls navigateNext.
 */
package app.listeners

import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.views.activities.LoginActivity
import com.google.android.gms.tasks.OnFailureListener
import app.ui.binding.DetailBinding

class SignInFailureListener(private val activity: LoginActivity, private val page: Int) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        val activity = activity
        when (page) {
            0 -> activity.navigateNext()
            1 -> {
                hide((activity.binding as DetailBinding).rightFrame)
                activity.runOnUiThread(UiRunnable(0,activity,e))
            }
            else -> activity.navigateNext()
        }
    }
}
