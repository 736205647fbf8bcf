package events

import app.billing.BillingResponse
import app.billing.BillingStateListener
import app.billing.query.ProductQueryBuilder
import app.billing.request.ProductQueryParamsBuilder
import app.collections.Lists
import app.listeners.BillingCallbacks
import com.dalveria.security.authentication.views.activities.ProActivity

/**
 * The paywall's billing connection (kind 28): once the client is set up, asks for the three
 * subscription plans ("weekly", "1month", "oneyear"); their details come back to
 * BillingCallbacks, which shows them.
 */
class BillingSetupListener(private val activity: ProActivity, private val kind: Int) : BillingStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResponse) {
        // response code 0: setup succeeded
        if (!activity.isFinishing && billingResult.responseCode == 0) {
            val products = listOf("weekly", "1month", "oneyear").map { id ->
                val builder = ProductQueryBuilder(1)
                builder.productId = id
                builder.productType = "subs"
                builder.build()
            }
            val paramsBuilder = ProductQueryParamsBuilder()
            paramsBuilder.setProductList(Lists.of(*products.toTypedArray()))
            activity.billingClient?.queryProductDetails(paramsBuilder.build(), BillingCallbacks(activity))
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
