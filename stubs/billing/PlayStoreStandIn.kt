// Stand-in for the Google Play billing service (the Play Store app that com.android.billingclient's BillingClient
// talks to), which is not reachable here: billing.PurchaseClient hands its calls to it, with the real billing classes
// (BillingResult, ProductDetails, SkuDetails, Purchase, the params) for the data. Answers come on the main looper.
// It answers unpaid: the catalog holds only the subscriptions a run or a test adds (addSubscription; empty at first),
// a billing flow ends USER_CANCELED, and only a test's own call (addPurchase) reports a purchase. This stand-in holds
// no licence key, so that purchase comes unsigned and the app's own licence check refuses it.
package billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONArray
import org.json.JSONObject

class PlayStoreStandIn(private val purchasesListener: PurchasesUpdatedListener) {
    fun startConnection(listener: BillingClientStateListener) {
        connections.add(this)
        answer { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connections.remove(this)
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // 7.1.1 reads a query's products only through zza() (the product list) and Product.zza() (its id).
        val found = params.zza().mapNotNull { product -> catalog[(product as QueryProductDetailsParams.Product).zza()] }
        answer { listener.onProductDetailsResponse(result(BillingResponseCode.OK), found.map { productDetails(it) }) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val found = params.skusList.mapNotNull { catalog[it] }
        answer { listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found.map { skuDetails(it) }) }
    }

    /** The flow is shown and the user leaves it without paying. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        answer { purchasesListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null) }
        return result(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val code = if (params.purchaseToken in purchaseTokens) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        answer { listener.onAcknowledgePurchaseResponse(result(code)) }
    }

    /** A subscription in the catalog: one offer whose pricing phases show [formattedPrices] in turn. */
    private class Subscription(val productId: String, val formattedPrices: List<String>)

    companion object {
        private val catalog = LinkedHashMap<String, Subscription>()
        private val connections = ArrayList<PlayStoreStandIn>()
        private val purchaseTokens = HashSet<String>()

        /** Puts a subscription product in the catalog (e.g. "weekly", "$2.99"; a trial then a price: "Free", "$29.99"). */
        @JvmStatic
        fun addSubscription(productId: String, vararg formattedPrices: String) {
            catalog[productId] = Subscription(productId, formattedPrices.toList())
        }

        /** Test-only: reports a purchase of [productId] to every connected client, unsigned. */
        @JvmStatic
        fun addPurchase(productId: String) {
            val token = "$productId-${purchaseTokens.size + 1}"
            purchaseTokens.add(token)
            val json = JSONObject().put("orderId", "GPA.$token").put("productId", productId)
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", token).put("acknowledged", false).toString()
            val purchase = Purchase(json, "")
            for (client in connections.toList()) {
                answer { client.purchasesListener.onPurchasesUpdated(result(BillingResponseCode.OK), mutableListOf(purchase)) }
            }
        }

        /** Empties the catalog and forgets connections and purchases (between tests). */
        @JvmStatic
        fun clear() {
            catalog.clear()
            connections.clear()
            purchaseTokens.clear()
        }

        private fun answer(action: () -> Unit) {
            Handler(Looper.getMainLooper()).post(action)
        }

        private fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

        /** The product's JSON form, parsed by the real ProductDetails (its constructor is not public). */
        private fun productDetails(product: Subscription): ProductDetails {
            val phases = JSONArray()
            product.formattedPrices.forEach { phases.put(JSONObject().put("formattedPrice", it)) }
            val offer = JSONObject().put("basePlanId", product.productId)
                .put("offerIdToken", "${product.productId}-offer").put("pricingPhases", phases)
            val json = JSONObject().put("productId", product.productId).put("type", "subs")
                .put("title", product.productId).put("name", product.productId)
                .put("subscriptionOfferDetails", JSONArray().put(offer))
            return ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                .apply { isAccessible = true }.newInstance(json.toString())
        }

        /** The older SKU form of the same product: its price is the last pricing phase. */
        private fun skuDetails(product: Subscription): SkuDetails = SkuDetails(
            JSONObject().put("productId", product.productId).put("type", "subs").put("title", product.productId)
                .put("price", product.formattedPrices.lastOrNull() ?: "").toString()
        )
    }
}
