// Billing product builder under an invented name, used by the merged helper class TaggedWrapper; forwards
// to the real QueryProductDetailsParams.Product builder.
package products

import com.android.billingclient.api.QueryProductDetailsParams

class ProductBuilder(val kind: Int) {
    var productId: String = ""
    var productType: String = ""

    fun build(): QueryProductDetailsParams.Product =
        QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build()
}
