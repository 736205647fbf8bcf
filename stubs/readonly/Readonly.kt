// Stands for a kotlin collections helper under an invented name: sizeOrDefault(items, default) = the
// size of a collection, or default for any other iterable (collectionSizeOrDefault).
package readonly

object DismissClickListener {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
