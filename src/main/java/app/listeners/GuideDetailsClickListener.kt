/*
 * Handles taps on the guide details screen: type 0 closes it, and any other type counts taps
 * toward opening AddGuideDetailsActivity.
 */
package app.listeners

import android.view.View
import com.dalveria.security.authentication.views.activities.AddGuideDetailsActivity
import com.dalveria.security.authentication.views.activities.GuideDetailsActivity

internal class GuideDetailsClickListener(
    private val activity: GuideDetailsActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (type) {
            0 -> activity.finish()
            else -> {
                // Opens the add screen after repeated taps, then resets the counter
                if (activity.selectedIndex == 20) {
                    // With the counter starting at 0, taps 1 to 20 raise it to 20, and the 21st
                    // tap opens the add screen.
                    activity.selectedIndex = 0
                    activity.navigateTo(AddGuideDetailsActivity::class.java)
                } else activity.selectedIndex = activity.selectedIndex + 1
            }
        }
    }

}
