/*
 * Shows the upgrade screen: four plan buttons and a restore button, each with a
 * ProActivityClickListener indexed 0 to 4. Setup reads the "first" extra, uses AppClass.adShown
 * and premium status to show plan one or hide it and request an interstitial, then builds
 * billingClient from an f_2 built with purchaseListener and an a_2, and calls g on it with a
 * BillingSetupListener. adLoadedData and purchaseStatusData are observed through
 * ProActivityObserver 0 and 1. Leaving goes to authentication or the dashboard, and onDestroy
 * calls b on billingClient first.
 */
package com.dalveria.security.authentication.views.activities

import F0.f_2
import androidx.lifecycle.MutableLiveData
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.AppClass
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ui.binding.ProActivityBinding
import events.BillingSetupListener
import app.listeners.BillingCallbacks
import app.listeners.InterstitialLoadCallback
import app.listeners.LiveDataObserverWrapper
import app.listeners.ProActivityClickListener
import app.listeners.ProActivityObserver
import view.insets.a_2
import v2.b_2

class ProActivity : BaseActivity<ProActivityBinding>() {
    override fun inflateBinding(): ProActivityBinding {
        return ProActivityBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var interstitialAd: InterstitialAd? = null
    var billingClient: b_2? = null

    var lastPlanId: Int? = null
    var lastPrice: Int? = null
    var lastDuration: Int? = null

    /**
     * purchaseStatusData carries a nullable list and goes to ProActivityObserver 1, while
     * adLoadedData goes to ProActivityObserver 0.
     */
    val purchaseStatusData = MutableLiveData<List<v2.k_2>?>()
    val adLoadedData = MutableLiveData<Int?>()


    /**
     * These are two separate instances, and only purchaseListener is handed to the builder in
     * setUpObservers.
     */
    val purchaseListener = BillingCallbacks(this)
    val adListener = BillingCallbacks(this)
    /**
     * If the intent has no extras, the ?. makes this null. If there are extras without "first",
     * getString returns "".
     */
    var firstLaunchFlag: String? = ""

    override fun initViews() {
        binding.planOneButton.setOnClickListener(ProActivityClickListener(this, 0))
        binding.planTwoButton.setOnClickListener(ProActivityClickListener(this, 1))
        binding.planThreeButton.setOnClickListener(ProActivityClickListener(this, 2))
        binding.planFourButton.setOnClickListener(ProActivityClickListener(this, 3))
        binding.restoreButton.setOnClickListener(ProActivityClickListener(this, 4))
    }

    override fun setUpObservers() {
        val intentExtra = intent.extras
        firstLaunchFlag = intentExtra?.getString("first", "")
        val appClass = application as AppClass
        // adShown false shows plan one with no ad. adShown true with premium shows it with no ad.
        // adShown true without premium hides it and requests an interstitial using the ad unit id
        // from resources.
        if (appClass.adShown) {
            if (!sessionManager.isPremium()) {
                binding.planOneButton.hide()

                InterstitialAd.load(
                    this, getString(R.string.interstitial_id), AdRequest.Builder().build(),
                    InterstitialLoadCallback(this, 1)
                )
            } else {
                binding.planOneButton.show()
            }
        } else {
            binding.planOneButton.show()
        }
        val pendingParams = a_2()
        val builder = f_2(this)
        builder.c = purchaseListener
        builder.a = pendingParams
        billingClient = builder.a()

        // The !! relies on the assignment just above.
        billingClient!!.g(BillingSetupListener(this, 28))
    }

    /**
     * The body is empty and super is not called, so the back key does nothing here, and the screen
     * is left only through navigation.
     */
    override fun onBackPressed() {

    }


    override fun initListeners() {
        adLoadedData.observe(
            this, LiveDataObserverWrapper(
                ProActivityObserver(
                    this, 0
                ), 6
            )
        )

        purchaseStatusData.observe(
            this, LiveDataObserverWrapper(
                ProActivityObserver(
                    this, 1
                ), 6
            )
        )
    }


    /**
     * Same as navigateAfterPurchase.
     */
    fun proceed() = navigateAfterPurchase()

    fun navigateAfterPurchase() {
        if (sessionManager.isAuthenticationEnabled()) {
            navigateAndFinish(AuthenticationActivity::class.java)
        } else {
            navigateAndFinish(DashboardActivity::class.java)
        }

    }

    /**
     * The ?. skips the call if setUpObservers never ran, and b is called before super.onDestroy.
     */
    override fun onDestroy() {
        billingClient?.b()
        super.onDestroy()
    }
}
