/*
 * Writes a count into one of two text views on the logout screen. Page 0 updates descriptionText
 * and any other page updates valueText.
 */
package app.listeners

import com.dalveria.security.authentication.views.activities.LogoutActivity
import app.ui.binding.InfoBinding

class TextUpdateCallback(private val activity: LogoutActivity, private val page: Int) : (Any?) -> Any? {
    override fun invoke(count: Any?): Any {
        val activity = activity
        // The argument must be an Int. Anything else, including null, throws here.
        val currentCount = count as Int
        when (page) {
            0 -> {
                if (currentCount.toString().isNotEmpty()) {
                    (activity.binding as InfoBinding).descriptionText.text =
                        currentCount.toString()
                } else (activity.binding as InfoBinding).descriptionText.text = "0"
            }
            else -> {
                if (currentCount.toString().isNotEmpty()) {
                    (activity.binding as InfoBinding).valueText.text =
                        currentCount.toString()
                } else (activity.binding as InfoBinding).valueText.text = "0"
            }
        }

        // The return value carries no data, and Unit is returned for either page.
        return Unit
    }
}
