// Stand-in for com.google.android.gms.ads.appopen (play-services-ads, not served): an app-open ad that always
// loads (answered on the main looper) and, shown, reports shown then dismissed. Only called members.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdCallbacks
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class AppOpenAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        AdCallbacks.show { fullScreenContentCallback }
    }

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}

        open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            AdCallbacks.post { loadCallback.onAdLoaded(AppOpenAd()) }
        }
    }
}
