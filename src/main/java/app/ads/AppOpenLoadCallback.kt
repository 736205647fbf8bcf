/*
 * Finishes a load begun by AppOpenAdManager.loadAd: success stores the ad with the load time that
 * isAdAvailable measures from, and either outcome clears isLoading.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(private val owner: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        owner.isLoading = false
    }

    override fun onAdLoaded(p0: AppOpenAd) {
        owner.ad = p0
        owner.isLoading = false
        owner.loadTime = Date().time
    }
}
