// Iterator over an id-keyed node map (androidx.collection.SparseArrayCompat) under an invented name, used by
// app.nav.NavBackStackEntryState; walks the values in key order.
package app.collections

import androidx.collection.SparseArrayCompat

class SparseMapIterator<T>(val map: SparseArrayCompat<T>, val kind: Int) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < map.size()

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return map.valueAt(index++)
    }
}

// Lists.of: kotlin's listOf, a read-only list of the given items (WebViewCallbackAdapter's product query).
object Lists {
    @JvmStatic
    fun <T> of(vararg items: T): List<T> = listOf(*items)
}
