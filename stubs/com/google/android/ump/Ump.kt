// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform), not served here.
// Plain stand-in: a consent-information update succeeds (answered on the main looper) and from then on
// canRequestAds() is true for this process. Only the members the app calls are here.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    /** No consent form is required here, so the form step completes at once (on the main looper) without an error. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        Handler(Looper.getMainLooper()).post { onConsentFormDismissedListener.onConsentFormDismissed(null) }
    }
}

class ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class ConsentRequestParameters

class FormError

class ConsentInformation internal constructor() {
    @Volatile
    private var updated = false

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener,
    ) {
        Handler(Looper.getMainLooper()).post {
            updated = true
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess()
        }
    }

    fun canRequestAds(): Boolean = updated

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
