// Invented names in app.readonly used by the merged helper classes.
package app.readonly

// IntArrayConverter.toArray: the ints of a lists.IntList as an IntArray (QueryDispatcher kind 15).
object IntArrayConverter {
    @JvmStatic
    fun toArray(list: lists.IntList): IntArray = list.values.toIntArray()
}

// ReadOnlyCollection / ReadOnlyListIterator / ReadOnlySubList = kotlin's AbstractCollection,
// AbstractList's list iterator and sub-list under invented names (the bases of app.readonly.ReadOnlyList).
abstract class ReadOnlyCollection<E> : Collection<E> {
    override fun contains(element: E): Boolean = any { it == element }

    override fun containsAll(elements: Collection<E>): Boolean = elements.all { contains(it) }

    override fun isEmpty(): Boolean = size == 0

    override fun toString(): String = joinToString(", ", "[", "]") { CallbackAdapter(this, 0).invoke(it).toString() }
}

class ReadOnlyListIterator<E>(private val list: List<E>, private var index: Int) : ListIterator<E> {
    override fun hasNext(): Boolean = index < list.size

    override fun hasPrevious(): Boolean = index > 0

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return list[index++]
    }

    override fun nextIndex(): Int = index

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--index]
    }

    override fun previousIndex(): Int = index - 1
}

class ReadOnlySubList<E>(private val list: List<E>, private val fromIndex: Int, toIndex: Int) : ReadOnlyList<E>() {
    override val size: Int = toIndex - fromIndex

    override fun get(index: Int): E {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        return list[fromIndex + index]
    }
}
