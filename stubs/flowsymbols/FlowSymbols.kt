// Library-internal marker under an invented name (the flow library's NULL symbol), used by the merged helper
// class TaggedWrapper and flows.StateCell; a minimal type so that remnant compiles.
package flowsymbols

object Symbols {
    @JvmField
    val NULL = Any()
}
