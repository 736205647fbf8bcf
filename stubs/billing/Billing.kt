// Play Billing types under invented names, used by the merged helper classes: BillingOutcome = the real
// com.android.billingclient.api.BillingResult; BillingSetupListener = a billing-setup callback (TaggedWrapper).
package billing

typealias BillingOutcome = com.android.billingclient.api.BillingResult

interface BillingSetupListener {
    fun onSetupFinished(result: BillingOutcome)
}

// PurchaseUpdateListener = Play Billing's PurchasesUpdatedListener, its method named onPurchasesChanged.
interface PurchaseUpdateListener : com.android.billingclient.api.PurchasesUpdatedListener {
    fun onPurchasesChanged(result: BillingOutcome, purchases: List<Any?>?)

    override fun onPurchasesUpdated(result: com.android.billingclient.api.BillingResult, purchases: MutableList<com.android.billingclient.api.Purchase>?) =
        onPurchasesChanged(result, purchases)
}

// PurchaseClient = the app's Play Billing client (over billing.PlayStoreStandIn, the billing service's stand-in), under
// the names its screens use (also v2.b_2): connect / g = startConnection, disconnect / b = endConnection,
// f = querySkuDetailsAsync, d = launchBillingFlow, a = acknowledgePurchase, queryProductDetails =
// queryProductDetailsAsync. Results reach the app's listeners as v2.f_2 (response code a, message b).
open class PurchaseClient(
    context: android.content.Context,
    private val purchasesListener: v2.m_2?,
    pendingPurchases: Any?
) : app.billing.BillingConnection {
    // No Play Store is reachable here: the client talks to the billing service's stand-in (which has no pending
    // purchases, so the pending-purchases options change nothing).
    private val client = PlayStoreStandIn { result, purchases -> purchasesListener?.d(v2.f_2(result), purchases) }

    fun connect(listener: app.billing.BillingStateListener) = g(listener)

    fun g(listener: app.billing.BillingStateListener) {
        client.startConnection(object : com.android.billingclient.api.BillingClientStateListener {
            override fun onBillingSetupFinished(result: com.android.billingclient.api.BillingResult) =
                listener.onBillingSetupFinished(result)

            override fun onBillingServiceDisconnected() = listener.onBillingServiceDisconnected()
        })
    }

    fun disconnect() = b()

    fun b() = client.endConnection()

    fun f(params: N2.c_2, listener: v2.o_2) {
        val skuParams = com.android.billingclient.api.SkuDetailsParams.newBuilder()
            .setSkusList(params.a ?: emptyList())
            .setType(com.android.billingclient.api.BillingClient.ProductType.SUBS)
            .build()
        @Suppress("DEPRECATION")
        client.querySkuDetailsAsync(skuParams) { result, details ->
            listener.b(v2.f_2(result), details?.let { ArrayList(it) })
        }
    }

    fun d(activity: android.app.Activity, params: Any?): v2.f_2 =
        v2.f_2(client.launchBillingFlow(activity, params as com.android.billingclient.api.BillingFlowParams))

    fun a(params: s1.d_2, listener: v2.a_2) {
        val acknowledgeParams = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(params.a ?: throw IllegalArgumentException("Purchase token must be set"))
            .build()
        client.acknowledgePurchase(acknowledgeParams) { result -> listener.a(v2.f_2(result)) }
    }

    override fun queryProductDetails(params: app.core.ProductQueryParams, listener: v2.l_2) {
        client.queryProductDetailsAsync(params.params) { result, details ->
            listener.c(v2.f_2(result), ArrayList(details.map { v2.k_2(it) }))
        }
    }
}
