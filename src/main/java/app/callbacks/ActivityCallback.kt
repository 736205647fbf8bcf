package app.callbacks

import com.dalveria.security.authentication.views.activities.PremiumActivity
import v2.f_2
import v2.l_2

/**
 * The plans' details for the premium screen (kind 4): published to its plan list while the screen
 * is alive.
 */
class ActivityCallback(private val activity: PremiumActivity, private val kind: Int) : l_2 {
    override fun c(billingResult: f_2, list: ArrayList<*>?) {
        if (!activity.isFinishing) {
            activity.planLiveData.k(list)
        }
    }
}
