/*
 * Receives billing callbacks for PremiumActivity and works on the activity's members through
 * with(activity). b passes params built from the first entry of a returned list to billingClient's
 * d, and c publishes a returned list into planLiveData. d checks each purchased entry's signature
 * and acknowledges unacknowledged ones with statusListener. a may mark the session premium, then
 * always rebuilds billingClient and calls g on it.
 */
package app.listeners

import android.content.Intent
import android.widget.Toast
import app.wrapper.ActivityCallback
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.general.verifySignature
import com.dalveria.security.authentication.views.activities.PremiumActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import v2.a_2
import v2.f_2
import v2.l_2
import v2.m_2
import v2.o_2

/**
 * Billing callbacks for PremiumActivity.
 * Handles SkuDetails, ProductDetails, acknowledgement and purchase updates.
 */
class PremiumBillingListener(val activity: PremiumActivity, val mode: Int) :
    m_2,
    a_2,
    o_2,
    l_2 {
    // 1. SkuDetails result: launches the billing flow for the first SKU
    override fun b(billingResult: f_2, list: ArrayList<*>?) {
        with(activity) {
            // A null or empty list does nothing; otherwise only list[0] is used and later entries
            // are ignored.
            if (list != null && list.isNotEmpty()) {
                val billingFlowParams = v2.e_2
                    .a()
                    .apply { this.d = arrayListOf(list[0]) }
                    .h()
                // The activity's intent is replaced with an empty Intent before the call below.
                intent = Intent()

                this@with.billingClient?.d(this@with, billingFlowParams)
            }
        }
    }

    // 2. Acknowledgement result
    override fun a(billingResult: f_2) {
        with(activity) {
            // Premium is set and the screen finished only when billingResult.a is 0 and the
            // activity is not already finishing; the rebuild below runs in every case.
            if (billingResult.a == 0 && !isFinishing) {
                sessionManager.setPremium(true)
                finish()
            }
            // Rebuild the billing client and reconnect
            val purchasesListener = p4.a_2()
            // The client is replaced whatever the result, even right after finish above, so
            // billingClient refers to the newly built one from here on.
            billingClient =
                F0.f_2(activity)
                    .apply {
                        this.c = planListener
                        this.a = purchasesListener
                    }.a()
            billingClient?.g(
                ActivityCallback(activity, 29),
            )
        }
    }

    // 3. ProductDetails result: publishes the plans
    override fun c(
        billingResult: f_2,
        list: ArrayList<*>?,
    ) {
        with(activity) {
            // Mode 3 and every other mode take the same step, so the mode changes nothing here; a
            // finishing activity skips the update.
            when (mode) {
                3 ->
                    if (!isFinishing) planLiveData.k(list)

                else ->
                    if (!isFinishing) planLiveData.k(list)
            }
        }
    }

    // 4. Purchase updates: verifies and acknowledges purchases
    override fun d(
        billingResult: f_2,
        list: List<Purchase>?,
    ) {
        with(activity) {
            if (billingResult.a == 0 && list != null) {
                try {
                    for (purchase in list) {
                        // Raw state 4 (pending) maps to 2, anything else to 1 (purchased)
                        val isPurchased = if (purchase.c.optInt("purchaseState", 1) != 4) 1 else 2
                        // Only entries mapped to 1 go on; pending ones, mapped to 2, are passed
                        // over without a message.
                        if (isPurchased == 1) {
                            // A purchase that fails verifySignature shows a toast and returns, so
                            // purchases later in the list are not looked at.
                            if (!verifySignature(purchase.a, purchase.b)) {
                                showToastFromActivity("Error : invalid Purchase", activity)
                                return
                            } else {
                                // A missing acknowledged field counts as true, so only purchases
                                // that state acknowledged as false are acknowledged.
                                if (!purchase.c.optBoolean("acknowledged", true)) {
                                    // A null token throws here; the catch below prints it and ends
                                    // the loop, leaving the remaining purchases unhandled.
                                    val purchaseToken = purchase.a()
                                        ?: throw IllegalArgumentException("Purchase token must be set")
                                    val acknowledgePurchaseParams =
                                        s1
                                            .d_2()
                                            .apply { this.a = purchaseToken }
                                    billingClient?.a(acknowledgePurchaseParams, statusListener)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (billingResult.a == 1) {
                Toast.makeText(activity, "Payment Cancel", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
