// Kotlin's CharProgression under the app.charrange package (the base app.charrange.CharRange extends; the
// stdlib class cannot be subclassed from outside). A progression from first to last in steps, walked by
// app.charrange.CharProgressionIterator.
package app.charrange

open class CharProgression(start: Char, endInclusive: Char, val step: Int = 1) : Iterable<Char> {
    val first: Char = start
    val last: Char = endInclusive

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)
}
