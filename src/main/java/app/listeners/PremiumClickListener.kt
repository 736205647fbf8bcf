/*
 * Handles PremiumActivity clicks by mode, sharing statusLiveData between the selection buttons and
 * the pay button. Modes 2, 3 and any unlisted mode store cachedDurationId, cachedPriceId or
 * cachedTierId there, and mode 1 reads that value back. When it equals cachedTierId, mode 1
 * queries the oneyear SKU and lets PremiumBillingListener mode 2 continue. Otherwise the value is
 * an index into planLiveData: params built from that plan's first offer go to billingClient's d.
 * Mode 0 closes the screen, routing through the lock or dashboard screen when an ad was shown.
 */
package app.listeners

import android.text.TextUtils
import android.view.View
import com.dalveria.security.authentication.general.AppClass
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.PremiumActivity
import com.google.android.gms.internal.play_billing.zzbe

/**
 * Click listener for PremiumActivity.
 * Handles back navigation, plan selection and the payment flow based on the request mode.
 */
class PremiumClickListener(val activity: PremiumActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (mode) {
                // 1. Payment Action
                1 -> {
                    // Index of the selected plan
                    val planState = statusLiveData.d()

                    // Nothing happens until one of the selection buttons has stored a value.
                    if (planState != null) {
                        // The comparison is by value only, so any stored value equal to
                        // cachedTierId takes the SKU path, whichever button set it.
                        if (planState == cachedTierId) {
                            // This plan is queried as the "oneyear" SKU
                            val skuList = arrayListOf("oneyear")
                            val skus = ArrayList(skuList)
                            // With no billingClient nothing is queried. The callback is a new
                            // PremiumBillingListener in mode 2, whose b uses only the first
                            // returned entry.
                            billingClient?.let { client ->
                                val skuDetailsParams = N2.c_2()
                                skuDetailsParams.a = skus
                                client.f(skuDetailsParams, PremiumBillingListener(activity, 2))
                            }
                        } else {
                            val productDetailsList = planLiveData.d() as List<*>?
                            var productDetailsParamsList: Collection<v2.d_2?>? = emptyList()
                            // An empty plan list leaves the params list empty, and a null one
                            // fails the null check further down, so in both cases no flow starts
                            // below.
                            if (productDetailsList == null || productDetailsList.isNotEmpty()) {
                                val index = planState as Int?
                                var productDetailsParams: v2.d_2? = null
                                if (index != null) {
                                    // The index must be below the plan count; for example, index 3
                                    // with two plans leaves the list empty and nothing is bought.
                                    if (planLiveData.d() != null && (planLiveData.d() as List<*>?)?.size!! > index) {
                                        val subscriptionPlan = (planLiveData.d() as List<*>?)?.get(index) as v2.k_2?
                                        if (subscriptionPlan != null) {
                                            val yearOffers = subscriptionPlan.h
                                            // Only the first entry of h is used, and a plan whose
                                            // h is null or empty adds nothing.
                                            if (yearOffers != null && yearOffers.isNotEmpty()) {
                                                val offerToken = (yearOffers[0] as v2.j_2?)?.a
                                                if (offerToken != null) {
                                                    // Builds the product details params for the first offer
                                                    val paramsBuilder = r0.X_2()
                                                    paramsBuilder.b = subscriptionPlan
                                                    // c is first set from the plan's a() when present,
                                                    // then always overwritten by offerToken below.
                                                    subscriptionPlan.a()?.a?.let {
                                                        paramsBuilder.c = it
                                                    }
                                                    // An empty offerToken throws
                                                    // IllegalArgumentException, which nothing in this
                                                    // listener catches.
                                                    if (TextUtils.isEmpty(offerToken)) {
                                                        throw IllegalArgumentException("offerToken can not be empty")
                                                    }
                                                    paramsBuilder.c = offerToken
                                                    zzbe.zzc(
                                                        paramsBuilder.b as v2.k_2,
                                                        "ProductDetails is required for constructing ProductDetailsParams.",
                                                    )
                                                    if ((paramsBuilder.b as v2.k_2).h != null) {
                                                        zzbe.zzc(
                                                            paramsBuilder.c as String,
                                                            "offerToken is required for constructing ProductDetailsParams for subscriptions.",
                                                        )
                                                    }
                                                    productDetailsParams = v2.d_2(paramsBuilder)
                                                }
                                                productDetailsParamsList = listOf(productDetailsParams)
                                            }
                                        }
                                    }
                                } else {
                                    productDetailsParamsList = null
                                }
                            }
                            // Flow params are only built for a non-empty list, which is copied
                            // into a new ArrayList on the builder's c.
                            if (productDetailsParamsList != null && productDetailsParamsList.isNotEmpty()) {
                                val startFlowParamsBuilder = v2.e_2.a()
                                startFlowParamsBuilder.c = ArrayList(productDetailsParamsList)
                                val startFlowParams = startFlowParamsBuilder.h()
                                billingClient?.d(activity, startFlowParams)
                            }
                        }
                    }
                }

                // 2. Duration Selection
                2 -> {
                    // A null id does nothing; otherwise the id as an Int becomes the value mode 1
                    // reads back, so for example a cachedDurationId of 1 makes mode 1 use plan 1.
                    cachedDurationId?.let {
                        statusLiveData.k(it.toInt())
                    }
                }

                // 3. Price Selection
                3 -> {
                    // Works like mode 2, but with cachedPriceId.
                    cachedPriceId?.let {
                        statusLiveData.k(it.toInt())
                    }
                }

                // 4. Back Navigation
                0 -> {
                    // adShown is cleared before navigating so the flag does not carry over to a
                    // later back press; when it is unset the screen only finishes.
                    if ((application as AppClass).adShown) {
                        (application as AppClass).adShown = false
                        // A lock-enabled session goes to AuthenticationActivity first, otherwise
                        // straight to DashboardActivity.
                        if (sessionManager.isLockEnabled()) {
                            navigateAndFinish(AuthenticationActivity::class.java)
                        } else {
                            navigateAndFinish(DashboardActivity::class.java)
                        }
                    } else {
                        finish()
                    }
                }

                // 5. Tier Selection
                else -> {
                    // Every mode not listed above stores cachedTierId, which mode 1 then matches
                    // to take the oneyear SKU path.
                    cachedTierId?.let {
                        statusLiveData.k(it.toInt())
                    }
                }
            }
        }
    }
}
