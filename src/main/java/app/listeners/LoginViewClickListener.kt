/*
 * Maps a click to a login-screen action chosen by page. Page 0 opens ForgetPasswordActivity, 1
 * finishes the activity, 2 starts email and password sign-in, and any other value opens
 * SignUpActivity.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.views.activities.ForgetPasswordActivity
import com.dalveria.security.authentication.views.activities.LoginActivity
import com.dalveria.security.authentication.views.activities.SignUpActivity
import app.ui.binding.DetailBinding

class LoginViewClickListener(private val activity: LoginActivity, private val page: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = activity
        when (page) {
            0 -> activity.navigateTo(ForgetPasswordActivity::class.java)
            1 -> activity.finish()
            2 -> {
                // Both field values are copied onto the activity before validation, so they are
                // updated even when one of them is empty.
                activity.userEmail = (activity.binding as DetailBinding).inputField.text.toString()
                activity.userPassword = (activity.binding as DetailBinding).noteInput.text.toString()

                // Email is checked before password, so when both are empty only inputField shows
                // the error.
                if (!activity.userEmail.isNullOrEmpty()) {
                    if (!activity.userPassword.isNullOrEmpty()) {
                        // rightFrame is shown here and is hidden again by the page 1 failure
                        // handlers.
                        show((activity.binding as DetailBinding).rightFrame)
                        activity.showStatus(
                            2131165541,
                            "Please wait while we log you in",
                            "loginloading.json"
                        )
                        val auth = activity.lazyValue.value
                        // The !! assertions rely on the non-empty checks above. The result goes to
                        // LoginCompleteListener page 1 and SignInFailureListener page 1.
                        auth.signInWithEmailAndPassword(
                            activity.userEmail!!,
                            activity.userPassword!!
                        )
                            .addOnCompleteListener(LoginCompleteListener(activity, page = 1))
                            .addOnFailureListener(SignInFailureListener(activity, page = 1))
                    } else {
                        showError((activity.binding as DetailBinding).noteInput, activity.getString(R.string.invalid_input))
                    }
                } else {
                    showError((activity.binding as DetailBinding).inputField, activity.getString(R.string.invalid_input))
                }
            }
            else -> activity.startActivity(Intent(activity, SignUpActivity::class.java))
        }
    }
}
