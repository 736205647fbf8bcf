/*
 * Inclusive character range on CharProgression where every empty range (first greater than last)
 * equals every other and hashes to -1, so equals and hashCode agree.
 */
package app.charrange

public class CharRange(
    start: Char,
    endInclusive: Char
) : CharProgression(start, endInclusive)
{
    override fun equals(other: Any?): Boolean {
        return other is CharRange &&
                ((first > last && other.first > other.last) ||
                        (first == other.first && last == other.last))
    }

    override fun hashCode(): Int {
        // For 'a'..'c' the hash is 31 * 97 + 99 = 3106.
        return if (first > last) -1 else (31 * first.code + last.code)
    }

    override fun toString(): String = "$first..$last"


    public companion object {

        /**
         * Empty because first is greater than last.
         */
        public val EMPTY: CharRange = CharRange('\u0001', '\u0000')

    }
}
