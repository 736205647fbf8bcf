// Level argument check under an invented name (Koin's logger levels passed as 1-based ints, 0 = none),
// used by app.logger's logger and database callback: a missing level fails like a null non-null argument.
package checks

object LevelChecks {
    @JvmStatic
    fun requireValid(level: Int, name: String) {
        if (level == 0) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
    }
}
