// Stands for Play Billing's BillingClient.Builder under the invented name purchases.PurchaseClientBuilder (also
// F0.f_2): the purchases listener (purchasesListener, also c) and the pending-purchases options (options, also a);
// build() / a() make the billing.PurchaseClient.
package purchases

import android.content.Context
import billing.PurchaseClient

class PurchaseClientBuilder(private val context: Context) {
    @JvmField
    var purchasesListener: v2.m_2? = null

    @JvmField
    var options: Any? = null

    var c: v2.m_2?
        get() = purchasesListener
        set(value) { purchasesListener = value }

    var a: Any?
        get() = options
        set(value) { options = value }

    fun build(): PurchaseClient = PurchaseClient(context, purchasesListener, options)

    fun a(): PurchaseClient = build()
}
