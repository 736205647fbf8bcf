// Stands for the Play Billing client under an invented name. No billing service runs on the host, so
// purchaseFlow (startConnection) reports a finished setup and the client knows no purchase: the user
// stays unpaid unless a test sets the paid state itself.
package inapp

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class InAppManager(val context: Context, val listener: Any?, val options: Any?) {
    var connected: Boolean = false
        private set

    fun purchaseFlow(stateListener: BillingClientStateListener) {
        connected = true
        stateListener.onBillingSetupFinished(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        )
    }
}
