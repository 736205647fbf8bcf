// Stand-in for Firestore's internal package com.google.firebase.firestore.util (firebase-firestore, not served).
// Compile-only: library remnants inside the app's merged callback classes name these members; no job reaches them.
package com.google.firebase.firestore.util

import com.google.android.gms.tasks.Task

interface Listener<T> {
    fun onValue(value: T)
}

class Util {
    companion object {
        @JvmStatic
        fun e(task: Task<*>): Any? = throw UnsupportedOperationException("Firestore utilities are not part of the stand-in")
    }
}
