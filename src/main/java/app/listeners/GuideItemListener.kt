/*
 * Receives guide list events: type 0 gets a tapped position and opens that guide's details, while
 * other types get search text and filter the list, reloading all guides when the text is empty.
 */
package app.listeners

import android.content.Intent
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.views.activities.GuideActivity
import com.dalveria.security.authentication.views.activities.GuideDetailsActivity

class GuideItemListener(
    private val activity: GuideActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val itemId = p1 as Int
                // The chosen guide's title and id go into shared AppConstants fields before
                // GuideDetailsActivity starts; the position must be valid in guideList or the
                // lookup throws.
                AppConstants.selectedGuideTitle = activity.guideList[itemId].title
                AppConstants.selectedGuideId = activity.guideList[itemId].id
                activity.startActivity(Intent(activity, GuideDetailsActivity::class.java))
            }

            else -> {
                val value = p1 as String
                if (value.isNotEmpty()) {
                    val searchList = activity.allGuides.filter {
                        // This is a case-insensitive substring match, so "vpn" keeps "VPN Setup";
                        // guides with a null title never match.
                        it.title?.contains(value, ignoreCase = true) == true
                    }
                    activity.guideAdapter?.apply {
                        items.clear()
                        items.addAll(searchList)
                    }
                    activity.guideAdapter?.notifyDataSetChanged()
                } else activity.loadGuides()
            }
        }
    }
}
