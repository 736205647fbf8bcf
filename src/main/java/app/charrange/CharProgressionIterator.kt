/*
 * Walks characters from first to last by step, ending only when the running code equals last's
 * code exactly, so last must lie a whole number of steps from first.
 */
package app.charrange

class CharProgressionIterator(
    first: Char, last: Char, val step: Int
) : Iterator<Char> {
    private val finalElement: Int = last.code
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first.code else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        // For 'a' to 'e' with step 2 the values are a, c, e, and the call after e throws
        // NoSuchElementException.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
