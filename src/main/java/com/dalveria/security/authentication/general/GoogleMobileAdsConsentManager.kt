/*
 * Holds the app's single UMP ConsentInformation, created on the first getInstance call and
 * returned to every later caller.
 */
package com.dalveria.security.authentication.general

import android.content.Context

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Class to manage consent using Google's User Messaging Platform (UMP) SDK.
 */
class GoogleMobileAdsConsentManager(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {



        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        // The volatile read skips the lock once the instance is set, and the second check inside
        // synchronized stops two threads from each creating one. Context arguments after the first
        // call are ignored.
        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                instance ?: GoogleMobileAdsConsentManager(context).also { instance = it }
            }
    }
}
