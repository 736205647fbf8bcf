// Stands for an indexed source under an invented name (getSize / get(index)), walked by
// app.readonly.ReadOnlyIterator kind 1 (kotlin's IndexedValue-style iterator; a library remnant).
package app.util

interface IndexedSource {
    fun getSize(): Int

    fun get(index: Int): Any?
}
