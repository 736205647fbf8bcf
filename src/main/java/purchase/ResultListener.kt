package purchase

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * The billing connection's answer for a screen (kind 27: the dashboard). Purchases themselves arrive
 * through the client's purchases listener, so nothing is changed here.
 */
class ResultListener(private val owner: Any, private val kind: Int) : BillingClientStateListener {
    var setupResponseCode: Int? = null
        private set

    override fun onBillingSetupFinished(result: BillingResult) {
        setupResponseCode = result.responseCode
    }

    override fun onBillingServiceDisconnected() {
        setupResponseCode = null
    }
}
