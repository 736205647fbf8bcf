/*
 * Sets up the process at launch: Firestore settings, Koin, the night-mode choice and a startup
 * task. Later it shows app-open ads when the app returns to the foreground. The class is both an
 * activity lifecycle callback, which remembers the last started activity, and a process lifecycle
 * observer, whose onStart uses that activity to show an ad or load one. Ads are skipped when
 * SessionManager's subscription flag is set. The order inside onCreate matters, because Koin must
 * be started before the injected lazies are read.
 */
package com.dalveria.security.authentication.general

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import app.ads.AppOpenAdManager
import app.ads.AppStartupAction
import app.auth.tasks.LoadAndDeliverTask
import com.dalveria.security.authentication.viewmodels.viewmodel.CategoryViewModel

import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.di.appModule
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class AppClass : MultiDexApplication(), Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    lateinit var appOpenAdManager: AppOpenAdManager
    /**
     * inject() returns a Lazy, so Koin resolves nothing until .value is read in onCreate after
     * startKoin; reading it earlier would fail because no Koin context exists yet.
     */
    private val sessionManagerLazy: Lazy<SessionManager> = inject()
    private val repositoryLazy: Lazy<CategoryViewModel> = inject()
     private var currentActivity: Activity? = null

    var adShown = false

    /** Set when the paywall was opened from the splash; the interstitial's dismissal then just closes it. */
    var launchedFromSplash = false
    val categoryViewModelLazy: Lazy<CategoryViewModel> get() = repositoryLazy


    override fun onCreate() {
        super<MultiDexApplication>.onCreate()
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appOpenAdManager = AppOpenAdManager(this)
        // Firestore settings must be applied before the Firestore instance is used for anything
        // else, which is why this runs first. With persistence off, Firestore keeps no offline
        // cache on disk.
        val settings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false)
            .build()

        FirebaseFirestore.getInstance().firestoreSettings = settings


        startKoin {
            androidLogger()
            androidContext(this@AppClass)
            modules(appModule)
        }

        val sessionManager = sessionManagerLazy.value

        // The "theme" key is read straight from the preferences file; a missing key counts as
        // false and gives light mode.
        if (sessionManager.preferences.getBoolean("theme", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        val repository = repositoryLazy.value

        // The task runs in the view model's viewModelScope, so it is cancelled if that view model
        // is cleared.
        val onLoaded: suspend (CategoryViewModel) -> Unit = { LoadAndDeliverTask(AppStartupAction(this, 1), it).run() }
        repository.viewModelScope.launch {
            onLoaded(repository)
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Activities that start while appOpenAdManager reports an ad as showing are not recorded,
        // so the stored activity stays the one from before the ad.
        if (!appOpenAdManager.isShowing) currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs each time the app as a whole comes to the foreground. If no activity has been
        // recorded, or the subscription flag is set, nothing is shown or loaded.
        if (currentActivity != null && !SessionManager(this).isSubscription()) {
            // An ad that is ready is shown on the recorded activity; otherwise one is loaded, so
            // that a later return to the foreground can find it available.
            if (appOpenAdManager.isAdAvailable()) {
                appOpenAdManager.showAdIfAvailable(currentActivity!!) { }
            } else {
                appOpenAdManager.loadAd(currentActivity!!)
            }

        }

    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
