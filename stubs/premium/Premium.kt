// Types under invented names for a subscription screen that queries its "oneyear" product (the fragment
// and its product-details listener), used by the merged helper class TaggedWrapper (its billing-setup
// part, which nothing constructs); minimal types over the real billing client API.
package premium

import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener

open class SubscriptionFragment : Fragment() {
    var billingClient: BillingClient? = null
    var productDetails: List<ProductDetails> = emptyList()
}

/** Keeps the product details the billing client answered with on the fragment. */
class ProductsListener(private val fragment: SubscriptionFragment) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            fragment.productDetails = productDetailsList
        }
    }
}
