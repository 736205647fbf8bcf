// Stand-in for com.google.firebase.appcheck.internal (firebase-appcheck, not served).
// Compile-only: library remnants inside the app's merged callback classes name these members; no job reaches them.
package com.google.firebase.appcheck.internal

import com.google.android.gms.tasks.Task
import com.google.firebase.appcheck.AppCheckToken

class DefaultFirebaseAppCheck {
    companion object {
        @JvmStatic
        fun b(task: Task<*>): Any? = throw UnsupportedOperationException("App Check is not part of the stand-in")

        @JvmStatic
        fun f(task: Task<*>): Any? = throw UnsupportedOperationException("App Check is not part of the stand-in")

        @JvmStatic
        fun c(appCheck: DefaultFirebaseAppCheck, token: AppCheckToken): Task<Any?> =
            throw UnsupportedOperationException("App Check is not part of the stand-in")
    }
}
