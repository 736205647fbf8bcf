// Stands for Play Billing's QueryProductDetailsParams.Product.Builder under the invented name
// app.billing.query.ProductQueryBuilder (productId, productType; build()). The int is the builder's kind.
package app.billing.query

import app.billing.ProductQuery

class ProductQueryBuilder(private val kind: Int) {
    var productId: String? = null
    var productType: String? = null

    fun build(): ProductQuery = ProductQuery.newBuilder()
        .setProductId(productId ?: throw IllegalArgumentException("Product id must be provided."))
        .setProductType(productType ?: throw IllegalArgumentException("Product type must be provided."))
        .build()
}
