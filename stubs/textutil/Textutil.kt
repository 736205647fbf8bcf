// Stands for kotlin.text's String?.equals(other, ignoreCase) under the invented name textutil.TextMatch.matches.
package textutil

object TextMatch {
    @JvmStatic
    fun matches(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)
}
