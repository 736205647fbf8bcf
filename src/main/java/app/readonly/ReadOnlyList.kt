/*
 * Implements List equality, hashing and search on top of element access that subclasses provide.
 * Iteration is delegated to ReadOnlyIterator, and list iterators and sublists are delegated to
 * ReadOnlyListIterator and ReadOnlySubList.
 */
package app.readonly

// Read-only list built on ReadOnlyCollection; subclasses supply size and element access.
abstract class ReadOnlyList<E> : ReadOnlyCollection<E>, List<E> {
    constructor() : super()

    constructor(variant: Int) : super()

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        val other = other

        // Sizes are compared first, so the second iterator cannot run out while the first still
        // has elements.
        if (size != other.size) return false

        val iter1 = iterator()
        val iter2 = other.iterator()
        while (iter1.hasNext()) {
            if (iter1.next() != iter2.next()) return false
        }
        return true
    }

    final override fun hashCode(): Int {
        var result = 1
        // Uses the same formula as java.util.List, so equal lists hash alike: [1, 2] gives 31 *
        // (31 * 1 + 1) + 2 = 994.
        for (element in this@ReadOnlyList) result = 31 * result + (element?.hashCode() ?: 0)
        return result
    }

    override fun indexOf(element: E): Int = withIndex().firstOrNull { (_, value) ->
        value == element
    }?.index ?: -1

    override fun iterator(): Iterator<E> = ReadOnlyIterator(source = this, kind = 0) as Iterator<E>

    override fun lastIndexOf(element: E): Int {
        val it = listIterator(size)
        while (it.hasPrevious()) {
            // After previous returns a match, nextIndex is that element's index, for example 1
            // when the match sits at index 1; reaching the front without a match yields -1.
            if (it.previous() == element) return it.nextIndex()
        }
        return -1
    }

    override fun listIterator(): ListIterator<E> = ReadOnlyListIterator(this, 0)

    override fun subList(fromIndex: Int, toIndex: Int): List<E> = ReadOnlySubList(this, fromIndex, toIndex)

    override fun listIterator(index: Int): ListIterator<E> = ReadOnlyListIterator(this, index)
}
