/*
 * Turns billing callbacks into changes on one ProActivity. a marks the session premium and
 * purchased, and b builds a request from the first SkuDetails for the activity's billingClient. c
 * forwards a list to purchaseStatusData, and d checks each purchased entry and passes
 * unacknowledged tokens to billingClient.a. All state read or written lives on the activity.
 */
package app.listeners

import android.content.Intent
import android.widget.Toast
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.general.verifySignature
import com.dalveria.security.authentication.views.activities.ProActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import s1.d_2
import v2.a_2
import v2.e_2
import v2.f_2
import v2.l_2
import v2.m_2
import v2.o_2

/** Billing result listeners for [ProActivity]. */
class BillingCallbacks(val activity: ProActivity) : m_2,
    o_2,
    a_2,
    l_2 {
    override fun a(billingResult: f_2) {
        // Nothing happens unless billingResult.a is 0 and the activity is not finishing. Both
        // flags are set before the screen is left; a firstLaunchFlag of "splash", in any case,
        // navigates on, and any other value just finishes.
        if (billingResult.a == 0 && !activity.isFinishing) {
            activity.sessionManager.setPremium(true)
            activity.sessionManager.setPurchased(true)
            if (activity.firstLaunchFlag.equals("splash", ignoreCase = true)) {
                activity.navigateAfterPurchase()
            } else {
                activity.finish()
            }
        }
    }

    override fun b(billingResult: f_2, list: ArrayList<*>?) {
        if (!list.isNullOrEmpty()) {
            val builder: b3.b_2 = e_2.a()
            val detailList = ArrayList<SkuDetails>()
            // Only the first element is used, and it must be a SkuDetails or the cast throws.
            detailList.add(list[0] as SkuDetails)
            builder.d = detailList
            val build = builder.h()
            activity.intent = Intent()
            activity.billingClient?.d(activity, build)
        }
    }

    override fun c(billingResult: f_2, list: ArrayList<*>?) {
        if (!activity.isFinishing) {
            activity.purchaseStatusData.k(list)
        }
    }

    override fun d(billingResult: f_2, list: List<Purchase>?) {
        val response = billingResult.a
        if (response == 0 && list != null) {
            try {
                for (purchase in list) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        // A failed signature check returns from the whole callback, so later
                        // purchases in the list are not handled either.
                        if (!verifySignature(
                                purchase.originalJson,
                                purchase.signature
                            )
                        ) {
                            showToastFromActivity("Error : invalid Purchase", activity)
                            return
                        }
                        if (!purchase.isAcknowledged) {
                            val token = purchase.purchaseToken
                                ?: throw IllegalArgumentException("Purchase token must be set")
                            val build = d_2()
                            build.a = token
                            activity.billingClient?.a(build, activity.adListener)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (response == 1) {
            Toast.makeText(activity, "Payment Cancel", Toast.LENGTH_SHORT).show()
        }
    }
}
