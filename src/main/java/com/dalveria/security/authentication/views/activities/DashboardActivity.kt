/*
 * Main screen that hosts the bottom navigation and the work around it. The network callback is
 * registered once in onStart and removed in onDestroy. The time-tick receiver is registered in
 * every onStart and removed in every onStop. setUpObservers registers the activity with Koin,
 * loads an interstitial ad for non-subscribers, ties the bottom navigation to the NavController,
 * starts the purchase flow and reports elapsed minutes. Each sync method launches one coroutine on
 * the IO dispatcher, and the performCloudBackup overloads write Firestore documents whose
 * completion listeners report back here.
 */
package com.dalveria.security.authentication.views.activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.I_2
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.listeners.CheckPasswordExists
import app.listeners.CheckTokenExists
import app.listeners.InterstitialLoadCallback
import app.listeners.LoadAccountsCoroutine
import app.listeners.LoadTokensCoroutine
import app.listeners.UploadAuthPasswords
import app.listeners.UploadAuthTokens
import app.support.CallbackAdapter
import app.ui.binding.MainNavBinding
import app.viewmodel.RepositoryInit
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.showCustomDialog
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.click.SwitchDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import inapp.InAppManager
import provider.ProviderBuilder
import purchase.ResultListener
import receivers.ConnectivityCallback
import receivers.TimeTickReceiver
import tasks.ElapsedMinutesTask
import androidx.navigation.NavController
import app.listeners.AuthTokenSyncListener
import com.dalveria.security.authentication.token_data.AuthToken
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.SetOptions
import view.insets.InsetsCompat
import java.lang.ref.WeakReference
import org.koin.android.ext.android.getKoin

class DashboardActivity : BaseActivity<MainNavBinding>() {

    /**
     * Handed to ProviderBuilder as its listener when the in-app manager is built.
     */
    val adOptions = SwitchDispatcher(27)
    /**
     * Built on first access with synchronized initialization, so threads calling getRepository
     * share one instance.
     */
    val repository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryInit(this, 4))
    /**
     * Registered in onStart and removed in onDestroy.
     */
    val networkCallback = ConnectivityCallback(this, 2)
    val timeTickReceiver = TimeTickReceiver(this, 4)
    /**
     * Resolved on first use in setUpObservers and cast there to NavController.
     */
    val navController = lazy(T0.NavControllerLookup(this, 8))
    val navigationEvents = I_2()
    var connectivityManager: ConnectivityManager? = null
    var inAppManager: InAppManager? = null
    /**
     * While this is non-null, openActivity shows non-subscribers a dialog instead of starting the
     * screen directly.
     */
    var interstitialAd: InterstitialAd? = null
    var retryCount = 0

    override fun initViews() {}

    override fun initListeners() {}

    /**
     * The fragment container is only checked for presence; the binding keeps just the root and the
     * bottom navigation.
     */
    override fun inflateBinding(): MainNavBinding {
        val view = layoutInflater.inflate(2131492903, null, false)
        var id = 2131296378
        val bottomNavigation = ViewBindings.findChildViewById<BottomNavigationView>(view, 2131296378)
        if (bottomNavigation != null) {
            id = 2131296589
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, 2131296589) != null) {
                val root = view as ConstraintLayout
                return MainNavBinding(root, bottomNavigation)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        // Skipped when onStart never obtained the manager, because then no callback was
        // registered.
        connectivityManager?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // A failure to get the service or register the callback shows as a toast instead of ending
        // the activity. The callback is registered once; a later start keeps that registration.
        if (connectivityManager == null) try {
            connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkRequest = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
        } catch (ex: Exception) {
            showToastFromActivity(ex.message.toString(), this)
        }
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
        }
        // On API 33 and up the receiver is registered through a helper; older versions call
        // registerReceiver directly.
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.google.firebase.heartbeatinfo.b_2.v(
                this,
                timeTickReceiver,
                intentFilter
            )
        } else {
            registerReceiver(timeTickReceiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Matches the registration made in every onStart, so the receiver only runs while the
        // screen is started.
        unregisterReceiver(timeTickReceiver)
    }

    override fun setUpObservers() {
        // The DashboardActivity single the vault lists inject (PasswordActivity.dashboardActivity)
        // is this running screen.
        getKoin().declare(this)
        // Only non-subscribers load an ad, and the load callback is given this activity.
        if (!sessionManager.isSubscription()) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                getString(2131951649),
                adRequest,
                InterstitialLoadCallback(this, 0)
            )
        }
        val navHost = binding.bottomNavigation
        val controller = navController.value as NavController
        // Item selection is forwarded to the controller. The destination listener holds the view
        // through a WeakReference, so the controller does not keep the view alive.
        navHost.setOnItemSelectedListener(CallbackAdapter(controller, 10))
        val viewRef = WeakReference(navHost)
        val listener = X0.BottomNavDestinationListener(viewRef, controller)
        controller.addOnDestinationChangedListener(listener)
        val backQueue = controller.currentBackStack.value
        // Notify the new listener about the current destination right away
        if (!backQueue.isEmpty()) {
            val backStackEntry = backQueue.last()
            val destination = backStackEntry.destination
            backStackEntry.arguments
            listener.onDestinationChanged(controller, destination, null)
        }

        // Builds the in-app manager with adOptions and inset options, then starts the purchase
        // flow with a result listener bound to this activity.
        val builder = ProviderBuilder(this)
        builder.listener = adOptions
        builder.options = InsetsCompat()
        inAppManager = builder.build()
        inAppManager?.purchaseFlow(ResultListener(this, 27))
        updateElapsedMinutes()
    }

    /**
     * The lock covers only the launch. The coroutine runs on the IO pool after the method returns,
     * so the work of two calls can still overlap.
     */
    @Synchronized
    fun syncTokens() {
        CoroutineScope(Dispatchers.IO).launch(block = UploadAuthTokens(this, null))
    }

    @Synchronized
    fun loadBackups() {
        CoroutineScope(Dispatchers.IO).launch(block = LoadAccountsCoroutine(this, null))
    }

    /**
     * For example, a saved time 179,999 ms ago gives 2 minutes, because the division truncates.
     */
    fun updateElapsedMinutes() {
        val currentTime = System.currentTimeMillis()
        val savedTime = sessionManager.preferences.getLong("time", 0L)
        // Minutes since the saved time. With no saved time the baseline is 0, so this is epoch minutes.
        val elapsedMinutes = (currentTime - savedTime) / (1000 * 60)
        val vm = authViewModel
        // Launched in the view model's scope, so it is cancelled with the view model rather than
        // with this activity.
        vm.viewModelScope.launch(block = ElapsedMinutesTask(vm, elapsedMinutes, null))
        navigationEvents.k(elapsedMinutes)
    }

    @Synchronized
    fun loadPreferences() {
        CoroutineScope(Dispatchers.IO).launch(block = UploadAuthPasswords(this, null))
    }

    @Synchronized
    fun loadSubscription() {
        CoroutineScope(Dispatchers.IO).launch(block = CheckPasswordExists(this, null))
    }

    @Synchronized
    fun syncProfile() {
        CoroutineScope(Dispatchers.IO).launch(block = CheckTokenExists(this, null))
    }

    @Synchronized
    fun loadHistory() {
        CoroutineScope(Dispatchers.IO).launch(block = LoadTokensCoroutine(this, null))
    }

    /**
     * The order only fixes which launch happens first. All six coroutines then run in separate
     * scopes at the same time and may finish in any order.
     */
    @Synchronized
    fun syncAll() {
        loadSubscription()
        syncProfile()
        loadHistory()
        loadPreferences()
        syncTokens()
        loadBackups()
    }

    /**
     * Subscribers go straight to the screen. Non-subscribers see the custom dialog when an ad is
     * loaded; without one, the screen opens directly.
     */
    fun openActivity(activityClass: Class<*>) {
        if (sessionManager.isSubscription()) {
            startActivity(Intent(this, activityClass))
        } else {
            if (interstitialAd != null) {
                showCustomDialog(this, app.readonly.CallbackAdapter(this, 11))
            } else {
                startActivity(Intent(this, activityClass))
            }
        }
    }

    /**
     * Writes the token into its cloud document (merged, so fields only the cloud copy has stay) and
     * records the answer: AuthTokenSyncListener type 1 marks the row synced under the document id.
     */
    fun performCloudBackup(documentReference: DocumentReference, token: AuthToken) {
        documentReference.set(token, SetOptions.merge())
            .addOnCompleteListener(AuthTokenSyncListener<Void>(this, documentReference, token, 1))
    }

    /**
     * The same for a vault entry: the row is marked synced (DashboardSyncCompleteListener mode 1) and
     * no edit of it is pending any more (ViewModelOwner mode 1).
     */
    fun performCloudBackup(
        documentReference: DocumentReference,
        entity: com.dalveria.security.authentication.room.entities.AccountEntity
    ) {
        // Both listeners are attached to the same write, and each runs when the write completes,
        // whether it succeeded or failed.
        documentReference.set(entity, SetOptions.merge())
            .addOnCompleteListener(app.listeners.DashboardSyncCompleteListener<Void>(this, documentReference, entity, 1))
            .addOnCompleteListener(app.listeners.ViewModelOwner(entity, this, 1))
    }

    /** A failed sync step: the Settings progress stops and the reason is shown. */
    fun handleSyncFailure(exception: Exception) {
        // Posted to the UI thread, so callers on background threads can use it.
        runOnUiThread {
            hideSettingsProgress(this)
            showToastFromActivity(exception.message.toString(), this)
        }
    }

    /** The Settings tab shows the new last-sync time. */
    fun showLastSyncTime() {
        refreshSettings()
    }

    /**
     * Does nothing unless Settings is the shown fragment; if that fragment has no activity, the
     * refresh is skipped.
     */
    fun refreshSettings() {
        if (fragment is SettingsFragment) {
            val settings = fragment as SettingsFragment
            settings.activity?.runOnUiThread { settings.refreshSettings() }
        }
    }

    companion object {
        /**
         * Reading value triggers the lazy initialization on first use.
         */
        fun getRepository(dashboardActivity: DashboardActivity): DataRepository {
            val v = dashboardActivity.repository
            return v.value as DataRepository
        }

        /**
         * Hides the animation only when Settings is the current fragment, reading that fragment's
         * binding directly.
         */
        fun hideSettingsProgress(dashboardActivity: DashboardActivity) {
            if (dashboardActivity.fragment is SettingsFragment) {
                val settings = dashboardActivity.fragment as SettingsFragment
                val binding = settings.binding
                hide(binding.animationView)
            }
        }

        const val DEFAULT_TAB_INDEX: Int = 0;
    }
}
