package app.support

import android.app.Dialog
import com.dalveria.security.authentication.views.activities.DashboardActivity

/**
 * Runs once the "loading ad" dialog has been up for a moment (app.readonly.CallbackAdapter kind 11).
 * Kind 27 is the Dashboard's: it closes the dialog and shows the loaded interstitial, whose dismissal
 * then opens the screen chosen before the ad. A finishing activity does neither.
 */
class DelayedAction(private val kind: Int, private val target: Any, private val dialog: Any) : Runnable {
    override fun run() {
        val activity = target as DashboardActivity
        val loadingDialog = dialog as Dialog
        if (!activity.isFinishing) {
            if (loadingDialog.isShowing) loadingDialog.dismiss()
            activity.interstitialAd?.show(activity)
        }
    }
}
