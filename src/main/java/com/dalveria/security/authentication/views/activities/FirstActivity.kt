/*
 * Splash screen that decides which activity the app opens next. Non-subscribers first go through
 * the ads consent update and a one-time ads initialization before the splash timer starts.
 * Subscribers start the timer straight away. The timer is given this activity, and routeNextScreen
 * picks the next activity from the language, onboarding, subscription and PIN settings, then
 * finishes this one.
 */
package com.dalveria.security.authentication.views.activities

import android.content.Intent
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listeners.SplashTimer
import app.support.CallbackAdapter
import app.ui.MultiEventHandler
import app.wrapper.TaggedWrapper
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.AppClass
import com.dalveria.security.authentication.general.GoogleMobileAdsConsentManager
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.makeramen.roundedimageview.RoundedImageView
import consent.ConsentFormListener
import java.util.concurrent.atomic.AtomicBoolean

class FirstActivity : BaseActivity<TaggedWrapper>() {

    /**
     * Set by the first initializeAds call. Ads initialize and the timer starts at most once, even
     * though both the consent path and the direct check can call it.
     */
    val initialized = AtomicBoolean(false)
    /**
     * Created at most once by startSplashTimer and cancelled in onDestroy, so it cannot outlive
     * the screen.
     */
    var splashTimer: SplashTimer? = null
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    override fun onDestroy() {
        splashTimer?.cancel()
        super.onDestroy()
    }

    /**
     * The image and three text views must exist, but the wrapper keeps only the root.
     */
    override fun inflateBinding(): TaggedWrapper {
        val view = layoutInflater.inflate(2131492925, null, false)
        var id = 2131296478
        if (ViewBindings.findChildViewById<RoundedImageView>(view, 2131296478) != null) {
            val root = view as ConstraintLayout
            id = 2131297063
            if (ViewBindings.findChildViewById<TextView>(view, 2131297063) != null) {
                id = 2131297066
                if (ViewBindings.findChildViewById<TextView>(view, 2131297066) != null) {
                    id = 2131297069
                    if (ViewBindings.findChildViewById<TextView>(view, 2131297069) != null) {
                        return TaggedWrapper(root, 20)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {}

    override fun initListeners() {}

    override fun setUpObservers() {
        if (!sessionManager.isSubscription()) {
            val instance = GoogleMobileAdsConsentManager.getInstance(applicationContext)
            googleMobileAdsConsentManager = instance
            val requestBuilder = MultiEventHandler(this, 6)
            val parameters = ConsentRequestParameters()
            val consentListener = ConsentFormListener(8, this, requestBuilder)
            // The consent update runs asynchronously, and the check right after it reads the
            // consent state already stored. Once initialized is set, any later call to
            // initializeAds does nothing.
            instance.consentInformation.requestConsentInfoUpdate(
                this,
                parameters,
                consentListener,
                CallbackAdapter(requestBuilder, 27))
            if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                initializeAds()
            }
        } else {
            startSplashTimer()
        }
    }

    fun initializeAds() {
        // getAndSet reads and sets the flag in one atomic step, so only the first caller gets past
        // this line.
        if (initialized.getAndSet(true)) return
        else {
            // If the application object is not an AppClass, the activity's application context is
            // used instead.
            val application = application as? AppClass
            if (application == null) {
                MobileAds.initialize(applicationContext)
            } else {
                MobileAds.initialize(application.applicationContext)
            }
            startSplashTimer()
        }
    }

    fun startSplashTimer() {
        // Non-subscribers wait 11 seconds and subscribers wait 3.
        val duration = if (!sessionManager.isSubscription()) 11000L else 3000L
        // A second call keeps the running timer, and its duration goes unused.
        if (splashTimer == null) {
            splashTimer = SplashTimer(duration, this)
            splashTimer?.start()
        }
    }

    fun routeNextScreen() = routeNextScreen(this)

    companion object {
        const val INITIAL_STATE = 0;

        fun initializeAds(activity: FirstActivity) = activity.initializeAds()

        // Checks in order: with no language it opens LanguageActivity, and without onboarding it
        // opens OnBoardingActivity. Without a subscription it opens ProActivity with "first" set
        // to "splash". A subscriber goes to AuthenticationActivity when the PIN view is on, and to
        // DashboardActivity otherwise.
        fun routeNextScreen(firstActivity: FirstActivity) {
            // Locked on the activity, so two callers cannot run the routing at the same time.
            synchronized(firstActivity) {
                val languageCode = firstActivity.sessionManager.getLanguage()
                if (!languageCode.isNullOrEmpty()) {
                    if (firstActivity.sessionManager.preferences.getBoolean("onboard", false)) {
                        if (firstActivity.sessionManager.isSubscription()) {
                            if (firstActivity.sessionManager.isPinView()) {
                                firstActivity.navigateAndFinish(AuthenticationActivity::class.java)
                            } else {
                                firstActivity.navigateAndFinish(DashboardActivity::class.java)
                            }
                        } else {
                            val intent = Intent(firstActivity, ProActivity::class.java)
                            intent.putExtra("first", "splash")
                            firstActivity.startActivity(intent)
                            firstActivity.finish()
                        }
                    } else {
                        firstActivity.navigateAndFinish(OnBoardingActivity::class.java)
                    }
                } else {
                    firstActivity.navigateAndFinish(LanguageActivity::class.java)
                }
            }
        }
    }
}
