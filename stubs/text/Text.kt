// Stands for kotlin's string concatenation helper under the invented name text.Strings.concat.
package text

object Strings {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it.toString() }
}
