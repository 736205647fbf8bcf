// Stands for Play Billing's QueryProductDetailsParams.Builder under the invented name
// app.billing.request.ProductQueryParamsBuilder.
package app.billing.request

import app.billing.ProductQuery
import app.core.ProductQueryParams
import com.android.billingclient.api.QueryProductDetailsParams

class ProductQueryParamsBuilder {
    private var products: List<ProductQuery> = emptyList()

    /**
     * Returns nothing here, unlike Play Billing's builder, whose setProductList returns the
     * builder.
     */
    fun setProductList(products: List<ProductQuery>) {
        this.products = products
    }

    fun build(): ProductQueryParams =
        ProductQueryParams(QueryProductDetailsParams.newBuilder().setProductList(products).build())
}
