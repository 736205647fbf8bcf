/*
 * Receives the result of loading an interstitial and stores it on the screen that asked for it,
 * chosen by a type code: 0 for DashboardActivity, anything else for ProActivity. On success the ad
 * gets an InterstitialDismissCallback of the matching type, so the dismissal handling follows the
 * same split. On ProActivity the cvClose control is shown whether loading succeeds or fails.
 */
package app.listeners

import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.ui.binding.ProActivityBinding

class InterstitialLoadCallback(
    private val activity: BaseActivity<*>,
    private val type: Int
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        when (type) {
            0 -> {
                super.onAdFailedToLoad(loadAdError)
                (activity as DashboardActivity).interstitialAd = null
            }
            else -> {
                super.onAdFailedToLoad(loadAdError)
                val pro = activity as ProActivity
                pro.interstitialAd = null
                val cvClose = (pro.binding as ProActivityBinding).cvClose
                cvClose.show()
            }
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        when (type) {
            0 -> {
                super.onAdLoaded(ad)
                val dashboard = activity as DashboardActivity
                // A dashboard that is already finishing discards the loaded ad.
                if (!dashboard.isFinishing) {
                    dashboard.interstitialAd = ad
                    ad.fullScreenContentCallback = InterstitialDismissCallback(dashboard, 0)
                }
            }
            else -> {
                super.onAdLoaded(ad)
                val pro = activity as ProActivity
                // If ProActivity is finishing, the ad is dropped and cvClose is left as it was.
                if (!pro.isFinishing) {
                    pro.interstitialAd = ad
                    (pro.binding as ProActivityBinding).cvClose.show()
                    pro.interstitialAd?.fullScreenContentCallback = InterstitialDismissCallback(pro, 1)
                }
            }
        }
    }
}
