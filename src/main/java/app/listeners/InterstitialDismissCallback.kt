/*
 * Runs when an interstitial ad is closed and decides what the host screen does next. For type 0
 * the host is DashboardActivity: it loads a fresh interstitial through InterstitialLoadCallback
 * and then opens the screen that retryCount selected before the ad. Any other type is for
 * ProActivity, which closes itself if the app was launched from the splash and otherwise continues
 * through proceed, then drops its ad reference. Both branches skip this work when the activity is
 * already finishing.
 */
package app.listeners

import android.content.Intent
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.AppClass
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.views.activities.AddManuallyActivity
import com.dalveria.security.authentication.views.activities.AddPasswordActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.PasswordOptionActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.activities.ScanQrCodeActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialDismissCallback(
    private val activity: BaseActivity<*>,
    private val type: Int
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        when (type) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                val dashboard = activity as DashboardActivity
                // A dashboard that is finishing neither preloads an ad nor starts another screen.
                if (!dashboard.isFinishing) {
                    // Preloads the next interstitial, then opens the screen chosen before the ad.
                    InterstitialAd.load(
                        dashboard,
                        dashboard.getString(2131951649),
                        AdRequest.Builder().build(),
                        InterstitialLoadCallback(dashboard, 0)
                    )
                    // retryCount was set before the ad was shown. Values other than 1 to 4 open
                    // nothing.
                    when (dashboard.retryCount) {
                        1 -> dashboard.startActivity(Intent(dashboard, AddManuallyActivity::class.java))
                        2 -> dashboard.startActivity(Intent(dashboard, ScanQrCodeActivity::class.java))
                        3 -> dashboard.startActivity(Intent(dashboard, PasswordOptionActivity::class.java))
                        4 -> {
                            AppConstants.selectedPassword = null
                            dashboard.startActivity(Intent(dashboard, AddPasswordActivity::class.java))
                        }
                    }
                }
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                val pro = activity as ProActivity
                if (!pro.isFinishing) {
                    // launchedFromSplash is reset before finishing, so a later dismissal in the
                    // same process takes the proceed path.
                    if ((pro.application as AppClass).launchedFromSplash) {
                        (pro.application as AppClass).launchedFromSplash = false
                        pro.finish()
                    } else {
                        pro.proceed()
                    }
                    // Drops the reference to the ad that was just shown.
                    pro.interstitialAd = null
                }
            }
        }
    }
}
