// List helpers under invented names, used by the merged helper classes. ImmutableLists.of: a one-element
// read-only list (TaggedWrapper).
package lists

object ImmutableLists {
    @JvmStatic
    fun <E> of(element: E): List<E> = java.util.Collections.singletonList(element)
}

// IntList: a growable list of ints (QueryDispatcher kind 15).
class IntList {
    val values = ArrayList<Int>()

    fun add(value: Int) {
        values.add(value)
    }
}

// ReadOnlyList.of: kotlin's listOf(array), a read-only list of the array's elements (OnboardingPagerAdapter).
object ReadOnlyList {
    @JvmStatic
    fun <E> of(elements: Array<E>): List<E> = elements.asList()
}
