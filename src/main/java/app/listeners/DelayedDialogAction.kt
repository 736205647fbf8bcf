package app.listeners

import android.app.Dialog
import com.dalveria.security.authentication.views.activities.ProActivity

/**
 * Runs after the paywall's short loading dialog (kind 1): closes the dialog and shows the loaded
 * interstitial, whose dismissal moves on (InterstitialDismissCallback kind 1). With no ad left,
 * the paywall moves on at once.
 */
class DelayedDialogAction(
    private val kind: Int,
    private val activity: ProActivity,
    private val dialog: Dialog
) : Runnable {
    override fun run() {
        if (dialog.isShowing) dialog.dismiss()
        if (activity.isFinishing) return
        val ad = activity.interstitialAd
        if (ad != null) {
            ad.show(activity)
        } else {
            activity.proceed()
        }
    }
}
