// Stands for Play Billing's PendingPurchasesParams under the invented name options.PurchaseOptions (also
// view.insets.a_2 and p4.a_2): pending one-time purchases enabled.
package options

import com.android.billingclient.api.PendingPurchasesParams

class PurchaseOptions {
    val params: PendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
}
