// Stand-in for Firestore's internal package com.google.firebase.firestore.core (firebase-firestore, not served).
// Compile-only: library remnants inside the app's merged callback classes name these members; no job reaches them.
package com.google.firebase.firestore.core

import com.google.android.gms.tasks.Task

class FirestoreClient {
    companion object {
        @JvmStatic
        fun m(value: String): Unit = throw UnsupportedOperationException("Firestore client internals are not part of the stand-in")

        @JvmStatic
        fun h(task: Task<*>): Any? = throw UnsupportedOperationException("Firestore client internals are not part of the stand-in")
    }
}

class Transaction {
    companion object {
        @JvmStatic
        fun a(transaction: Transaction, task: Task<*>): Any? =
            throw UnsupportedOperationException("Firestore transactions are not part of the stand-in")

        @JvmStatic
        fun b(task: Task<*>): Any? = throw UnsupportedOperationException("Firestore transactions are not part of the stand-in")
    }
}
