// Enum index under an invented name (a level passed as a 1-based int gives its 0-based ordinal), used by
// app.logger.AndroidKoinLogger.
package enums

object EnumIndex {
    @JvmStatic
    fun indexOf(level: Int): Int = level - 1
}
