/*
 * Handles the end of a shown app-open ad. Dismissal and show failure reset the manager the same
 * way: drop the ad, clear isShowingAd, notify the listener, then reload if consent allows.
 * Clearing ad first is what lets loadAd pass its isAdAvailable check.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenFullScreenCallback(private val manager: AppOpenAdManager, private val callback: OnShowAdCompleteListener, private val activity: Activity) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.ad = null
        manager.isShowingAd = false
        callback.onComplete()
        if (manager.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            manager.loadAd(activity)
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        manager.ad = null
        manager.isShowingAd = false
        callback.onComplete()
        if (manager.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            manager.loadAd(activity)
        }
    }

    override fun onAdShowedFullScreenContent() {
    }
}
