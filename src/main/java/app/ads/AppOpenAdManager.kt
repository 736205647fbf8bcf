/*
 * Keeps at most one app-open ad together with its load time. loadAd starts a request, and
 * AppOpenLoadCallback stores the result and clears isLoading. showAdIfAvailable either shows that
 * ad, handing it an AppOpenFullScreenCallback that clears it and reloads, or reports completion at
 * once and then reloads. isLoading and isShowingAd keep loads and shows from overlapping.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.general.AppClass
import com.dalveria.security.authentication.general.GoogleMobileAdsConsentManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdManager(val app: AppClass) {
    var ad: com.google.android.gms.ads.appopen.AppOpenAd? = null
    var isLoading = false
    var isShowingAd = false
    val isShowing get() = isShowingAd
    var loadTime: Long = 0
    val googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(app.applicationContext)

    // a loaded ad stays usable for four hours
    fun isAdAvailable(): Boolean {
        return ad != null && Date().time - this.loadTime < 14400000L
    }

    fun loadAd(context: Context) {
        // Skips the request while one is pending, while an unexpired ad is held, or when the
        // session reports a subscription.
        if (!isLoading && !isAdAvailable() && !SessionManager(app).isSubscription()) {
            isLoading = true
            AppOpenAd.load(context, app.getString(R.string.app_open), AdRequest.Builder().build(), AppOpenLoadCallback(this))
        }
    }

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (isShowingAd) return
        if (!isAdAvailable()) {
            // With nothing to show, the caller is told to continue at once; a reload follows only
            // when consent allows requesting ads.
            onShowAdCompleteListener.onComplete()
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                loadAd(activity)
            }
            return
        }
        ad?.fullScreenContentCallback = AppOpenFullScreenCallback(this, onShowAdCompleteListener, activity)
        isShowingAd = true
        ad?.show(activity)
    }
}
