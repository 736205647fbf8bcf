// Navigation's id-keyed node map under an invented name; alias of the real androidx.collection.SparseArrayCompat.
package app.collection

typealias SparseMap<T> = androidx.collection.SparseArrayCompat<T>
