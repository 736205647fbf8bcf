/*
 * Drives the app's start path under Robolectric. It builds the splash, advances the main looper by
 * simulated seconds, reads from the activity's shadow which screen it started, and builds that
 * screen from the same intent to go on. Stored state is written through SessionManager and its
 * preferences before a launch, so that routing, theme, lock and subscription checks read it.
 * Koin's global context is stopped after every test, and selectedTitle and PlayStoreStandIn's
 * entries are reset. This gives each test a fresh container and fresh flags.
 */
package com.dalveria.security.authentication

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.ui.binding.ImageListBinding
import app.ui.binding.MainNavBinding
import app.ui.binding.OnBoardingBinding
import app.ui.binding.ProActivityBinding
import billing.PlayStoreStandIn
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.general.AppClass
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.room.AuthDao
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.FirstActivity
import com.dalveria.security.authentication.views.activities.LanguageActivity
import com.dalveria.security.authentication.views.activities.OnBoardingActivity
import com.dalveria.security.authentication.views.activities.ProActivity
import com.dalveria.security.authentication.views.fragments.HomeFragment
import com.dalveria.security.authentication.views.fragments.PasswordFragment
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Start and shell jobs A1-A6 (shared/JOBS.md), run from AppClass and the launcher FirstActivity. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    /**
     * A getter, so each access reads the current test's application; the cast fails if it is not
     * AppClass.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppClass
    /**
     * A new SessionManager is built on every access, over whichever application is current.
     */
    private val session get() = SessionManager(app)

    /** "Opened from Settings" is a process-wide flag: a test class run before this one may have left it set. */
    @Before
    fun clearOpenedFrom() { AppConstants.selectedTitle = null }

    @After
    fun tearDown() {
        // Stopping Koin lets the next application start (or a manual onCreate) start the container
        // again.
        GlobalContext.stopKoin()
        AppConstants.selectedTitle = null
        PlayStoreStandIn.clear()
    }

    /**
     * Advances Robolectric's clock by that many seconds and runs everything that falls due, with
     * no real waiting.
     */
    private fun idle(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** The screen [activity] started after [seconds] of main-looper time, or null. */
    private fun next(activity: Activity, seconds: Long = 1): Intent? {
        idle(seconds)
        // Reading nextStartedActivity consumes the intent, so each started screen is returned once
        // and a later call gives the following one or null.
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Builds the class named by the intent's component with that intent as its launch intent and
     * runs create, start and resume; it throws if the intent has no component.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    private fun splash(): FirstActivity = Robolectric.buildActivity(FirstActivity::class.java).setup().get()

    /** Launches the app and follows it until it stops on a screen. */
    private fun <T : Activity> startApp(): T {
        var activity: Activity = splash()
        // Each hop idles 12 s. The elvis break stops on the first screen that starts nothing in
        // that time, and the cast to T is only checked where the caller assigns the result.
        while (true) activity = open(next(activity, 12) ?: break)
        @Suppress("UNCHECKED_CAST")
        return activity as T
    }

    /**
     * What androidx.startup's provider does on a device: starts ProcessLifecycleOwner for this application
     * (Robolectric creates manifest providers lazily; AppInitializer keeps its first discovery for the process).
     */
    private fun startProcessLifecycle() {
        // This is true only once discovery has recorded the initializer. Before that, creating the
        // provider discovers and runs it; after that, create is called directly for this test's
        // application.
        if (!AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
            // The authority is the package name plus ".androidx-startup", as the startup provider
            // is registered.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dalveria.security.authentication.androidx-startup")
        } else {
            ProcessLifecycleInitializer().create(app)
        }
    }

    private fun onWifi() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Marks the active network as Wi-Fi, so code that reads its capabilities sees a
        // connection.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    private fun returningUser(paid: Boolean, lockAtLaunch: Boolean = false) {
        session.setLanguage("en")
        session.markOnboarded()
        session.setSubscription(paid)
        // commit writes synchronously, so a splash built right after reads the lock flag. With
        // paid false the route is the paywall; with paid true it is the Dashboard, or
        // AuthenticationActivity when lockAtLaunch is true.
        session.preferences.edit().putBoolean("pinView", lockAtLaunch).commit()
    }

    @Test
    fun a1_firstStartShowsSplashThenAsksForLanguage() {
        val dao = GlobalContext.get().get<AuthDao>()
        // With no theme stored, the app leaves night mode off.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val splash = splash()
        assertNull("the splash waits 11 s for a new user", next(splash, 10))
        // The idle times add up: nothing is started after 10 s, and the language screen is started
        // by 11 s, so the delay lies between 10 and 11 s.
        assertEquals(LanguageActivity::class.java.name, next(splash, 1)!!.component!!.className)
        // Seeded on Room's executors: polled for up to 5 s.
        var categories = emptyList<String>()
        // 50 attempts with 100 ms of real sleep give the 5 s limit; idle(0) runs only main-looper
        // work already due, such as results posted back from Room's threads.
        for (attempt in 1..50) {
            idle(0)
            // Null names are dropped and the list is sorted, so the check ignores insert order.
            categories = runBlocking { dao.fetchAll() }.mapNotNull { it.name }.sorted()
            if (categories.size >= 4) break
            Thread.sleep(100)
        }
        assertEquals(listOf("Credit Card", "Identities", "Login", "Notes"), categories)
    }

    @Test
    fun a1_routingFollowsStoredState() {
        // Each call builds a fresh splash, so each case reads the state stored just before it.
        fun routeAfter(seconds: Long) = next(splash(), seconds)!!

        session.setLanguage("en")
        // A language alone, without onboarding, routes to onboarding after 11 s.
        assertEquals(OnBoardingActivity::class.java.name, routeAfter(11).component!!.className)

        returningUser(paid = false)
        val paywall = routeAfter(11)
        assertEquals(ProActivity::class.java.name, paywall.component!!.className)
        // The "first" extra tells the paywall it was opened from the splash.
        assertEquals("splash", paywall.getStringExtra("first"))

        returningUser(paid = true)
        val paidSplash = splash()
        // A paid user is routed within 3 s instead of the 11 s wait.
        assertEquals(DashboardActivity::class.java.name, next(paidSplash, 3)!!.component!!.className)
        assertTrue("the splash closes behind the Dashboard", paidSplash.isFinishing)

        returningUser(paid = true, lockAtLaunch = true)
        // The stored lock flag routes a paid user to the PIN screen instead of the Dashboard.
        assertEquals(AuthenticationActivity::class.java.name, routeAfter(3).component!!.className)
    }

    @Test
    fun a1_darkThemeStoredIsAppliedAtStart() {
        session.preferences.edit().putBoolean("theme", true).commit()
        // The application already ran onCreate before the theme was stored, so Koin is stopped and
        // onCreate is run again by hand to reread it.
        GlobalContext.stopKoin()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun a2_appOpenAdShownAtSplashEndAndOnReturnToForeground() {
        // The process lifecycle must run so that foreground and background changes reach the ad
        // manager; Wi-Fi lets the ad load.
        startProcessLifecycle()
        onWifi()
        // The controller is kept, not just the activity, so its lifecycle can be driven later.
        val splash = Robolectric.buildActivity(FirstActivity::class.java).setup()
        idle(1)
        val ads = app.appOpenAdManager
        // The loaded ad's identity is kept, to tell after routing whether it was shown and
        // replaced.
        val loaded = ads.ad
        assertTrue("an ad is loaded when the app comes to the foreground", ads.isAdAvailable())
        val language = Robolectric.buildActivity(LanguageActivity::class.java, next(splash.get(), 11)!!).setup()
        // A different ad that is available means the first one was consumed and a new one loaded.
        assertTrue("the splash showed the loaded ad before routing on", ads.ad !== loaded && ads.isAdAvailable())
        splash.pause().stop().destroy()
        language.pause().stop()
        // With the splash destroyed and the language screen stopped, 2 s lets the process
        // lifecycle dispatch its delayed stop, so the restart counts as a return to the
        // foreground.
        idle(2)
        language.restart().start().resume()
        assertTrue("the ad is on screen on return", ads.isShowing)
        // One more second later, the shown ad is gone and a fresh one is loaded.
        idle(1)
        assertTrue(!ads.isShowing && ads.isAdAvailable())

        // The subscription is stored before the next background and foreground round, so the
        // return is checked as a subscriber.
        session.setSubscription(true)
        language.pause().stop()
        idle(2)
        language.restart().start().resume()
        assertTrue("a subscriber sees no ad", !ads.isShowing)
    }

    @Test
    fun a3_languageChosenIsStoredAndApplied() {
        val language: LanguageActivity = open(next(splash(), 11)!!)
        val binding = language.binding as ImageListBinding
        // The list holds 12 languages; confirming with none selected only shows a toast.
        assertEquals(12, binding.recyclerList.adapter!!.itemCount)
        binding.iconImage.performClick()
        assertEquals("First Select Language!", ShadowToast.getTextOfLatestToast())
        // The fifth row sets "es", which is stored and also applied as the app locale.
        binding.recyclerList.getChildAt(4).performClick()
        binding.iconImage.performClick()
        assertEquals("es", session.getLanguage())
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // A first-time user goes on to onboarding after choosing.
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)
    }

    @Test
    fun a3_languageFromSettingsReturnsToDashboard() {
        returningUser(paid = false)
        // The unpaid returning user's start stops on the paywall, because it starts nothing within
        // 12 s.
        val paywall: ProActivity = startApp()
        (paywall.binding as ProActivityBinding).cvClose.performClick()
        val dashboard: DashboardActivity = open(shadowOf(paywall).nextStartedActivity)
        (dashboard.binding as MainNavBinding).bottomNavigation.selectedItemId = R.id.settingsFragment
        // Lets the tab's fragment commit before dashboard.fragment is read.
        idle(1)
        (dashboard.fragment as SettingsFragment).binding.itemFrameA.performClick()
        val language: LanguageActivity = open(shadowOf(dashboard).nextStartedActivity)
        val binding = language.binding as ImageListBinding
        // The second row sets "zh".
        binding.recyclerList.getChildAt(1).performClick()
        binding.iconImage.performClick()
        assertEquals("zh", session.getLanguage())
        // Opened from Settings, the language screen returns to the Dashboard instead of
        // onboarding.
        assertEquals(DashboardActivity::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)
    }

    @Test
    fun a4_onboardingPagesThenPaywall() {
        session.setLanguage("en")
        val onboarding: OnBoardingActivity = open(next(splash(), 11)!!)
        val binding = onboarding.binding as OnBoardingBinding
        // Three Next clicks move the pager to pages 1, 2 and 3 (zero-based), each checked after
        // the page change has run.
        for (page in 1..3) {
            binding.nextButton.performClick()
            idle(1)
            assertEquals(page, binding.pager.currentItem)
        }
        // On the last page Skip is hidden, and the fourth Next marks onboarding done and opens the
        // paywall.
        assertEquals(View.GONE, binding.skipButton.visibility)
        binding.nextButton.performClick()
        assertTrue(session.preferences.getBoolean("onboard", false))
        assertEquals(ProActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }

    @Test
    fun a4_skipOnboardingGoesToTheAppForPaidUser() {
        session.setLanguage("en")
        session.setSubscription(true)
        // With a language and a subscription stored but no onboarding, the splash routes to
        // onboarding within 3 s.
        val onboarding: OnBoardingActivity = open(next(splash(), 3)!!)
        (onboarding.binding as OnBoardingBinding).skipButton.performClick()
        assertTrue(session.preferences.getBoolean("onboard", false))
        // Skip still marks onboarding done, and a paid user goes straight to the Dashboard.
        assertEquals(DashboardActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
    }

    @Test
    fun a5_paywallCloseShowsInterstitialThenDashboard() {
        session.setLanguage("en")
        val onboarding: OnBoardingActivity = open(next(splash(), 11)!!)
        (onboarding.binding as OnBoardingBinding).skipButton.performClick()
        // The products are registered before the paywall opens, so its price query finds them. The
        // yearly plan has two price phases, and the screen shows the second, "$29.99".
        PlayStoreStandIn.addSubscription("weekly", "$2.99")
        PlayStoreStandIn.addSubscription("1month", "$7.99")
        PlayStoreStandIn.addSubscription("oneyear", "Free", "$29.99")
        val paywall: ProActivity = open(shadowOf(onboarding).nextStartedActivity)
        idle(1)
        val binding = paywall.binding as ProActivityBinding
        assertEquals(listOf("$2.99", "$7.99", "$29.99"), listOf(binding.weeklyPrice, binding.monthlyPrice, binding.yearlyPrice).map { it.text.toString() })
        // No purchase is queued, so billing answers with a cancel.
        binding.subscribeButton.performClick() // the yearly plan, chosen at first (SKU details path)
        idle(1)
        assertEquals("Payment Cancel", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        binding.weeklyCard.performClick()
        binding.subscribeButton.performClick()
        idle(1)
        assertEquals("Payment Cancel", ShadowToast.getTextOfLatestToast())
        // A purchase arriving after the flow reaches the listener, but the check rejects it, so
        // the subscription stays false.
        PlayStoreStandIn.addPurchase("weekly")
        idle(1)
        assertEquals("the licence check refuses the unsigned purchase", "Error : invalid Purchase", ShadowToast.getTextOfLatestToast())
        assertTrue("billing answers unpaid", !session.isSubscription())
        assertEquals(View.VISIBLE, binding.cvClose.visibility)
        binding.cvClose.performClick()
        assertTrue("the interstitial's dialog is up", ShadowDialog.getLatestDialog().isShowing)
        // After the interstitial, the Dashboard is started within 3 s.
        assertEquals(DashboardActivity::class.java.name, next(paywall, 3)!!.component!!.className)
    }

    @Test
    fun a5_paywallFromSplashClosesStraightToDashboardOrPinScreen() {
        fun closePaywall(): String {
            val paywall: ProActivity = open(next(splash(), 11)!!)
            (paywall.binding as ProActivityBinding).cvClose.performClick()
            return shadowOf(paywall).nextStartedActivity.component!!.className
        }
        returningUser(paid = false)
        assertEquals(DashboardActivity::class.java.name, closePaywall())
        returningUser(paid = false, lockAtLaunch = true)
        // With the lock flag stored, the close goes to the PIN screen instead of the Dashboard.
        assertEquals(AuthenticationActivity::class.java.name, closePaywall())
    }

    @Test
    fun a6_bottomNavigationSwitchesTabs() {
        returningUser(paid = true)
        val dashboard: DashboardActivity = startApp()
        val nav = (dashboard.binding as MainNavBinding).bottomNavigation
        assertTrue(dashboard.fragment is HomeFragment)
        nav.selectedItemId = R.id.passwordFragment
        // Each selection is followed by a second of idle, so the fragment transaction commits
        // before the check.
        idle(1)
        assertTrue(dashboard.fragment is PasswordFragment)
        nav.selectedItemId = R.id.settingsFragment
        idle(1)
        assertTrue(dashboard.fragment is SettingsFragment)
        nav.selectedItemId = R.id.homeFragment
        idle(1)
        assertTrue(dashboard.fragment is HomeFragment)
        // Back on Home asks before leaving; on another tab the Home view that is gone asks nothing.
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // If the later back press opens nothing, getLatestDialog still returns this dialog, so it
        // must be dismissed for the final check to read false.
        ShadowDialog.getLatestDialog().dismiss()
        nav.selectedItemId = R.id.settingsFragment
        idle(1)
        dashboard.onBackPressedDispatcher.onBackPressed()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
