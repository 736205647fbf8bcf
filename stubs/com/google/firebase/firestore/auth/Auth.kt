// Stand-in for Firestore's internal package com.google.firebase.firestore.auth (firebase-firestore, not served).
// Compile-only: library remnants inside the app's merged callback classes name these members; no job reaches them.
package com.google.firebase.firestore.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Provider

class FirebaseAppCheckTokenProvider {
    companion object {
        @JvmStatic
        fun a(tokenProvider: FirebaseAppCheckTokenProvider, provider: Provider<*>): Unit =
            throw UnsupportedOperationException("Firestore credential providers are not part of the stand-in")

        @JvmStatic
        fun c(task: Task<*>): Any? = throw UnsupportedOperationException("Firestore credential providers are not part of the stand-in")
    }
}

class FirebaseAuthCredentialsProvider {
    companion object {
        @JvmStatic
        fun b(credentialsProvider: FirebaseAuthCredentialsProvider, provider: Provider<*>): Unit =
            throw UnsupportedOperationException("Firestore credential providers are not part of the stand-in")
    }
}
