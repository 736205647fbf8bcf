// Stands for Play Billing's types under their minified names, as forwarders over the real
// com.android.billingclient.api classes:
// b_2 = BillingClient (billing.PurchaseClient); f_2 = BillingResult (a = response code, b = debug message);
// m_2 = PurchasesUpdatedListener (d), o_2 = SkuDetailsResponseListener (b), a_2 = AcknowledgePurchaseResponseListener (a),
// l_2 = ProductDetailsResponseListener (c); k_2 = ProductDetails (c = product id, h = subscription offers,
// a() = the one-time offer); j_2 = SubscriptionOfferDetails (a = offer token, b = pricing phases, whose a is the
// phase list); i = PricingPhase (a = formatted price); d_2 = BillingFlowParams.ProductDetailsParams built from a
// r0.X_2; e_2.a() = BillingFlowParams.newBuilder() (c = product details params, d = SKU details; h() = build).
package v2

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

typealias b_2 = billing.PurchaseClient

class f_2(@JvmField val a: Int, @JvmField val b: String) {
    constructor(result: BillingResult) : this(result.responseCode, result.debugMessage)
}

interface m_2 {
    fun d(billingResult: f_2, list: List<Purchase>?)
}

interface o_2 {
    fun b(billingResult: f_2, list: ArrayList<*>?)
}

interface a_2 {
    fun a(billingResult: f_2)
}

interface l_2 {
    fun c(billingResult: f_2, list: ArrayList<*>?)
}

class k_2(@JvmField val details: ProductDetails) {
    @JvmField
    val c: String = details.productId

    @JvmField
    val h: List<j_2>? = details.subscriptionOfferDetails?.map { j_2(it) }

    /** The one-time offer; it carries no offer token in this billing version. */
    fun a(): OneTimeOffer = OneTimeOffer()

    class OneTimeOffer {
        @JvmField
        val a: String? = null
    }
}

class j_2(offer: ProductDetails.SubscriptionOfferDetails) {
    @JvmField
    val a: String = offer.offerToken

    @JvmField
    val b: Phases = Phases(offer.pricingPhases)

    class Phases(phases: ProductDetails.PricingPhases) {
        @JvmField
        val a: List<i> = phases.pricingPhaseList.map { i(it) }
    }
}

class i(phase: ProductDetails.PricingPhase) {
    @JvmField
    val a: String = phase.formattedPrice
}

class d_2(builder: r0.X_2) {
    @JvmField
    val params: BillingFlowParams.ProductDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails((builder.b as k_2).details)
        .apply { (builder.c as String?)?.let { setOfferToken(it) } }
        .build()
}

class e_2 private constructor() : b3.b_2() {
    override fun h(): BillingFlowParams {
        val builder = BillingFlowParams.newBuilder()
        (c as List<*>?)?.let { list -> builder.setProductDetailsParamsList(list.map { (it as d_2).params }) }
        @Suppress("DEPRECATION")
        (d as List<*>?)?.firstOrNull()?.let { builder.setSkuDetails(it as SkuDetails) }
        return builder.build()
    }

    companion object {
        @JvmStatic
        fun a(): e_2 = e_2()
    }
}
