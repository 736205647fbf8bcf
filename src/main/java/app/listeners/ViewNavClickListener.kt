/*
 * Handles the view screen's navigation buttons: mode 0 finishes the activity, and any other mode
 * opens the support screen through navigateTo.
 */
package app.listeners

import android.view.View
import com.dalveria.security.authentication.views.activities.SupportActivity
import com.dalveria.security.authentication.views.activities.ViewActivity

class ViewNavClickListener(private val activity: ViewActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }

            else -> {
                activity.navigateTo(SupportActivity::class.java)
            }
        }
    }

}
