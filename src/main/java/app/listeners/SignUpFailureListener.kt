/*
 * Shows a failed task's exception message in an alert. Type 0, the one SignUpClickListener passes,
 * hides the progress indicator first, and other types only show the alert. A null message is shown
 * as the text "null", since toString on a null value gives that string.
 */
package app.listeners

import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.showAlertFromActivity
import com.dalveria.security.authentication.views.activities.SignUpActivity
import com.google.android.gms.tasks.OnFailureListener

class SignUpFailureListener(private val instance:SignUpActivity, private val type:Int): OnFailureListener {
    override fun onFailure(e: Exception) {
        when(type){
            0->{
                instance.binding.progress.hide()
                e.message.toString()?.let { showAlertFromActivity(instance, it) }
            }
            else->{
                e.message.toString()?.let { showAlertFromActivity(instance, it) }
            }
        }
    }
}
