/*
 * Handles the support screen's buttons: mode 0 closes the screen and any other mode sends the
 * typed message by email.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.ui.binding.SupportBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.views.activities.SupportActivity

class FeedbackClickListener(private val activity: SupportActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            else -> {
                val message: String = (activity.binding as SupportBinding).etDesc.text.toString()
                // An empty description shows an error on the field instead of sending.
                if (message.isNotEmpty()) {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "text/plain"
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.company_email)))
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.support))
                    emailIntent.putExtra(Intent.EXTRA_TEXT, message)
                    // Pins the intent to one mail app package; the later type replaces text/plain,
                    // so message/rfc822 is the type sent.
                    emailIntent.setPackage("com.google.android.gm")
                    emailIntent.type = "message/rfc822"
                    try {
                        activity.startActivity(emailIntent)
                    } catch (ex: Exception) {
                        showToastFromActivity("Not App Found in your Device to send Mail.", activity)
                    }
                } else {
                    (activity.binding as SupportBinding).etDesc.showError(activity.getString(R.string.please_type_a_message))
                }
            }
        }
    }

}
