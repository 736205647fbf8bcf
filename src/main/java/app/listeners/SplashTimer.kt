/*
 * Counts down the splash delay, then either shows an app-open ad or moves on through
 * routeNextScreen.
 */
package app.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import app.wrapper.TaggedWrapper
import com.dalveria.security.authentication.general.AppClass
import com.dalveria.security.authentication.views.activities.FirstActivity

class SplashTimer(millisInFuture: Long, private val activity: FirstActivity) : CountDownTimer(millisInFuture, 1000) {

    /**
     * The timer ticks every second but does nothing on each tick; only the end of the countdown
     * matters.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // A finishing activity is left alone, so neither an ad nor navigation starts from it.
        if (activity.isFinishing) return

        if (!activity.sessionManager.isAdFree()) {
            val cm =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val action = cm.activeNetwork
            val capabilities = cm.getNetworkCapabilities(action)
            // The app-open ad is only shown over Wi-Fi
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                (activity.application as AppClass).appOpenAdManager.showAdIfAvailable(
                    activity, TaggedWrapper(
                        activity, 24
                    )
                )
                // After handing off to the ad manager the method returns, so routeNextScreen is
                // not called here on Wi-Fi.
                return
            }
            activity.routeNextScreen()
        } else {
            activity.routeNextScreen()
        }
    }
}
