// Stands for kotlin.text's contains(other, ignoreCase) under the minified name app.security.menu.m_2.E.
package app.security.menu

object m_2 {
    @JvmStatic
    fun E(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    // kotlin.text's String?.equals(other, ignoreCase) under the same minified holder (the token form's algorithm check).
    @JvmStatic
    fun G(text: String?, other: String?, ignoreCase: Boolean): Boolean = StringUtils.G(text, other, ignoreCase)
}

// Stands for kotlin.text's String?.equals(other, ignoreCase) under the minified name app.security.menu.StringUtils.G.
object StringUtils {
    @JvmStatic
    fun G(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)

    // kotlin.text's isBlank under the same holder (the icon grid's name check).
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
