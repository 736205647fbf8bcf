package consent

import android.app.Activity
import app.ui.MultiEventHandler
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Consent step after the consent information is updated: loads and shows the consent form when
 * one is required, then hands the result to the handler (MultiEventHandler kind 6), which starts
 * the ads or the splash timer. The kind is kept for the caller's form (8: consent update).
 */
class ConsentFormListener(
    private val kind: Int,
    private val activity: Activity,
    private val handler: MultiEventHandler
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, this)
    }

    override fun onConsentFormDismissed(formError: FormError?) {
        handler.onConsentResult()
    }
}
