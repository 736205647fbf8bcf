/*
 * Handles taps on the password-reset screen: type 0 submits the typed email for a reset, and every
 * other type closes the activity.
 */
package app.listeners

import android.view.View
import app.ui.binding.ImagePickerBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.views.activities.ForgetPasswordActivity

internal class ForgetPasswordClickListener(
    private val activity: ForgetPasswordActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (type) {
            0 -> {
                with(activity.binding as ImagePickerBinding) {
                    // The text is stored on the activity before the check, so activity.email holds
                    // it even when it is empty and the required error is shown instead of a
                    // request.
                    activity.email = captionInput.text.toString()
                    if (activity.email!!.isNotEmpty()) {
                        rightLayout.show()
                        // The result goes to the activity's firebaseCompleteListener, and a failed
                        // request finishes the activity.
                        activity.lazyValue.value.sendPasswordResetEmail(activity.email!!)
                            .addOnCompleteListener(activity.firebaseCompleteListener)
                            .addOnFailureListener { activity.finish() }
                    } else captionInput.showError(activity.getString(R.string.required))
                }
            }

            1 -> activity.finish()
            else -> activity.finish()
        }
    }
}
