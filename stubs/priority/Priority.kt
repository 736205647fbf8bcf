// Stands for datatransport's PriorityMapping under an invented name: valueOf(ordinal) = the priority
// (DEFAULT, VERY_LOW, HIGHEST) stored under that ordinal.
package priority

object PriorityMapper {
    private val priorities = arrayOf("DEFAULT", "VERY_LOW", "HIGHEST")

    @JvmStatic
    fun valueOf(value: Int): String =
        priorities.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
