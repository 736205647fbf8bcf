/*
 * Walks a list, an IndexedSource or an array through a shared index that starts at 0 and grows by
 * one per next call, with kind fixing how the source is read.
 */
package app.readonly

import app.util.IndexedSource
import java.util.NoSuchElementException

// Index-based iterator: kind 0 walks a ReadOnlyList, kind 1 an IndexedSource, any other kind an array.
open class ReadOnlyIterator(
    val source: Any,
    val kind: Int
) : Iterator<Any?> {
    var index = 0

    constructor(array: Array<out Any?>) : this(source = array, kind = 2)

    final override fun hasNext(): Boolean {
        return when (kind) {
            0 -> index < (source as List<*>).size
            1 -> index < (source as IndexedSource).getSize()
            else -> index < (source as Array<*>).size
        }
    }

    final override fun next(): Any? {
        return when (kind) {
            0 -> {
                if (!hasNext()) throw NoSuchElementException()
                (source as List<*>)[index++]
            }
            1 -> (source as IndexedSource).get(index++)
            else -> try {
                (source as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Reading at index++ has already advanced the index before the array throws, so it
                // is stepped back to leave the iterator at the end, and the error is then reported
                // as the NoSuchElementException that iterators are expected to throw.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }
}
