// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here serves.
// Plain stand-in with no network: initialize completes at once, an ad load answers "loaded" on the main looper,
// and showing an ad reports it shown and then dismissed, so the app's after-ad path runs. Only called members.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

open class AdError

class LoadAdError : AdError()

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdShowedFullScreenContent() {}
}

/** Runs the ad callbacks on the main looper, as the SDK does: one post per callback. */
internal object AdCallbacks {
    private val main = Handler(Looper.getMainLooper())

    fun post(action: () -> Unit) {
        main.post(action)
    }

    /** Full-screen ad shown: shown, then (the user closes it) dismissed. */
    fun show(callback: () -> FullScreenContentCallback?) {
        post { callback()?.onAdShowedFullScreenContent() }
        post { callback()?.onAdDismissedFullScreenContent() }
    }
}
