package app.wrapper

import app.billing.BillingResponse
import app.billing.BillingStateListener
import app.webview.adapter.WebViewCallbackAdapter
import com.dalveria.security.authentication.views.activities.PremiumActivity

/**
 * The premium screen's billing connection after a rebuilt client (kind 29): once set up, asks for
 * the plans again the way the first connection does (WebViewCallbackAdapter kind 26).
 */
class ActivityCallback(private val activity: PremiumActivity, private val kind: Int) : BillingStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResponse) {
        WebViewCallbackAdapter(activity, 26).onBillingSetupFinished(billingResult)
    }

    override fun onBillingServiceDisconnected() {
    }
}
