/*
 * Handles taps on the guide list screen: type 0 closes it, type 1 opens HowUseActivity, and other
 * types count taps toward AddGuideActivity.
 */
package app.listeners

import android.view.View
import com.dalveria.security.authentication.views.activities.AddGuideActivity
import com.dalveria.security.authentication.views.activities.GuideActivity
import com.dalveria.security.authentication.views.activities.HowUseActivity

internal class GuideNavClickListener(
    private val activity: GuideActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> activity.finish()
            1 -> activity.navigateTo(HowUseActivity::class.java)
            else -> {
                // Opens the add screen after repeated taps, then resets the counter
                if (activity.selectedIndex == 20) {
                    // The counter goes from 0 to 20 over twenty taps; the 21st tap resets it and
                    // opens the add screen.
                    activity.selectedIndex = 0
                    activity.navigateTo(AddGuideActivity::class.java)
                } else activity.selectedIndex = activity.selectedIndex + 1
            }
        }
    }

}
