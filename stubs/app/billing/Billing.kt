// Play Billing's testing client internals under invented names, used by app.nav.NavBackStackEntryState:
// BillingOutcome = the real BillingResult, BillingResults = results the client reports, TestingBillingClient =
// a client that logs the results it reports.
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

typealias BillingOutcome = BillingResult

object BillingResults {
    @JvmField
    val overrideRetrievalFailed: BillingResult = create(BillingClient.BillingResponseCode.ERROR, "Billing override value could not be retrieved.")

    @JvmStatic
    fun create(responseCode: Int, debugMessage: String): BillingResult =
        BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build()
}

class TestingBillingClient {
    /** Each logged result with its reason and operation codes. */
    val loggedResults = ArrayList<Triple<Int, Int, BillingResult>>()

    fun logResult(reason: Int, operation: Int, result: BillingResult) {
        loggedResults.add(Triple(reason, operation, result))
    }
}

// BillingResponse = the real BillingResult as a billing-setup listener receives it; BillingStateListener = Play
// Billing's BillingClientStateListener; BillingConnection = a client that queries product details (billing.PurchaseClient);
// ProductQuery = QueryProductDetailsParams.Product.
typealias BillingResponse = BillingResult

interface BillingStateListener {
    fun onBillingSetupFinished(billingResult: BillingResponse)
    fun onBillingServiceDisconnected()
}

interface BillingConnection {
    fun queryProductDetails(params: app.core.ProductQueryParams, listener: v2.l_2)
}

typealias ProductQuery = com.android.billingclient.api.QueryProductDetailsParams.Product
