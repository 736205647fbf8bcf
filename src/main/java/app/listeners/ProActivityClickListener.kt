/*
 * Routes the clicks of the subscription screen by the kind fixed at construction. Kind 0 chooses
 * among the activity's navigateAfterPurchase, finish and a custom dialog driven by
 * ProActivityObserver kind 2. Kind 1 acts on the index from adLoadedData.d(). If that index equals
 * lastPrice, it queries a product list holding "oneyear" through billingClient.f with
 * BillingCallbacks. Otherwise it builds a one-element parameter list from the product at that
 * index and passes it to billingClient.d. Kinds 2, 3 and the rest hand the indexes lastPlanId,
 * lastDuration and lastPrice, which ProActivityObserver kind 1 fills, to adLoadedData.k.
 */
package app.listeners

import android.text.TextUtils
import android.view.View
import com.dalveria.security.authentication.general.AppClass
import com.dalveria.security.authentication.general.showCustomDialog
import com.dalveria.security.authentication.views.activities.ProActivity
import com.google.android.gms.internal.play_billing.zzbe

class ProActivityClickListener(
    private val activity: ProActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Navigation runs straight away unless the application's adShown flag is set and
                // there is no subscription. Only in that case is the flag cleared and the
                // interstitial checked.
                if ((activity.application as AppClass).adShown) {
                    if (!activity.sessionManager.isSubscription()) {
                        (activity.application as AppClass).adShown = false
                        if (activity.interstitialAd == null) {
                            if ((activity.application as AppClass).adShown) {
                                activity.finish()
                            } else {
                                activity.navigateAfterPurchase()
                            }
                        } else {
                            // The observer passed here is kind 2, whose branch shows a Dialog it
                            // receives and posts DelayedDialogAction after 1200 ms.
                            showCustomDialog(activity, ProActivityObserver(activity, 2))
                        }
                    } else {
                        activity.navigateAfterPurchase()
                    }
                } else {
                    activity.navigateAfterPurchase()
                }
            }

            1 -> {
                // Nothing at all happens while adLoadedData.d() returns null.
                val data = activity.adLoadedData
                if (data.d() != null) {
                    // lastPrice is the index of the "oneyear" entry, so this case queries that
                    // product by name instead of reading the stored list.
                    if (data.d() == activity.lastPrice) {
                        val productList =
                            ArrayList<String>().apply {
                                add("oneyear")
                            }
                        // Skipped entirely when billingClient is null.
                        activity.billingClient?.let { billingClient ->
                            val queryProductDetailsParams = N2.c_2().apply {
                                this.a = ArrayList(productList)
                            }
                            billingClient.f(
                                queryProductDetailsParams,
                                BillingCallbacks(activity)
                            )
                        }
                    } else {
                        // Example: with lastPrice 1 and an index of 0, the list from
                        // purchaseStatusData.d() is read at position 0. An index equal to or above
                        // the list's size leaves productDetailsParamsList empty, and
                        // billingClient.d is not called.
                        val purchaseStatusData = activity.purchaseStatusData
                        val products = purchaseStatusData.d()
                        var productDetailsParamsList: List<v2.d_2?>? = emptyList()
                        // An empty product list skips this block and keeps the empty default. A
                        // null list enters the block but stops at the null check on
                        // purchaseStatusData.d() below.
                        if (products == null || products.isNotEmpty()) {
                            val index = data.d()
                            if (index != null) {
                                if (purchaseStatusData.d() != null) {
                                    // Ensure index is within bounds
                                    if (purchaseStatusData.d()?.size!! > index) {
                                        // Get the ProductDetails at the index
                                        val selectedProduct = purchaseStatusData.d()?.get(index)

                                        if (selectedProduct != null) {
                                            // The product must have subscription offers
                                            val productDets = selectedProduct.h
                                            // A product whose h is null or empty adds nothing, so
                                            // the parameter list stays empty.
                                            if (productDets != null && productDets.isNotEmpty()) {
                                                productDetailsParamsList = listOf(
                                                    // Build the ProductDetailsParams from the first offer's token
                                                    productDets[0]?.a?.let { planId ->
                                                        val builder = r0.X_2()
                                                        builder.b = selectedProduct
                                                        if (selectedProduct.a() != null) {
                                                            val oneTimeOfferToken = selectedProduct.a().a
                                                            if (oneTimeOfferToken != null) {
                                                                builder.c = oneTimeOfferToken
                                                            }
                                                        }
                                                        // An empty planId throws IllegalArgumentException
                                                        // instead of producing an element. A null planId
                                                        // never gets here, because let skips the block and
                                                        // the list's single element is then null.
                                                        if (TextUtils.isEmpty(
                                                                planId
                                                            )
                                                        ) {
                                                            throw IllegalArgumentException(
                                                                "offerToken can not be empty"
                                                            )
                                                        }
                                                        builder.c = planId
                                                        // zzbe.zzc receives builder.b and, only when that
                                                        // product's h is non-null, builder.c, each with a
                                                        // message naming it as required.
                                                        zzbe.zzc(
                                                            builder.b as v2.k_2,
                                                            "ProductDetails is required for constructing ProductDetailsParams."
                                                        )
                                                        if ((builder.b as v2.k_2).h != null) {
                                                            zzbe.zzc(
                                                                builder.c as String,
                                                                "offerToken is required for constructing ProductDetailsParams for subscriptions."
                                                            )
                                                        }
                                                        // The v2.d_2 built from the filled builder becomes
                                                        // the only element of the list.
                                                        v2.d_2(builder)
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A null index sets the list to null, which the check below
                                // handles the same as an empty list.
                                productDetailsParamsList = null
                            }
                        }


                        // billingClient.d receives the activity and parameters built from a copy
                        // of the list. No call is made when the list is null or empty, or when
                        // billingClient is null.
                        if (!productDetailsParamsList.isNullOrEmpty()) {
                            val billingFlowParams =
                                v2.e_2.a().apply {
                                    this.c = ArrayList(productDetailsParamsList)

                                }.h()
                            activity.billingClient?.d(
                                activity,
                                billingFlowParams
                            )
                        }
                    }

                }

            }

            2 -> {
                // Passes the index of the "1month" entry; a -1 is passed as it is, and a null
                // passes nothing.
                activity.lastPlanId?.let { activity.adLoadedData.k(it) }
            }

            3 -> {
                // Passes the index of the "weekly" entry under the same null rule.
                activity.lastDuration?.let { activity.adLoadedData.k(it) }
            }

            else -> {
                // Passes the index of the "oneyear" entry under the same null rule.
                activity.lastPrice?.let { activity.adLoadedData.k(it) }
            }
        }
    }

}
