// Stand-in for com.google.firebase.database.collection (firebase-database-collection, not served).
// Compile-only: library remnants inside the app's merged callback classes name these members; no job reaches them.
package com.google.firebase.database.collection

class ImmutableSortedMap {
    class Builder {
        interface KeyTranslator<C, D> {
            fun translate(key: C): D
        }

        companion object {
            @JvmStatic
            fun a(key: Any?): Any? = throw UnsupportedOperationException("Immutable sorted maps are not part of the stand-in")
        }
    }
}
