// Library-internal type under an invented name (the atomic value cell behind a state flow), used by the
// merged helper classes TaggedWrapper and app.dispatch (a navigator's state); a minimal type so those remnants
// compile. A null value is stored as flowsymbols.Symbols.NULL.
package flows

import flowsymbols.Symbols
import java.util.concurrent.atomic.AtomicReference

class StateCell(initial: Any?) {
    private val cell = AtomicReference<Any?>(initial ?: Symbols.NULL)

    fun currentValue(): Any? = cell.get().let { if (it === Symbols.NULL) null else it }

    fun compareAndSwap(expect: Any?, update: Any?): Boolean = cell.compareAndSet(expect, update ?: Symbols.NULL)

    /** The current value (a navigator state's back stack or transitions). */
    fun current(): Any? = currentValue()

    /** Sets the value unless an expected value is given and the current one differs. */
    fun updateState(expected: Any?, value: Any?): Boolean {
        while (true) {
            val old = cell.get()
            if (expected != null && old != expected) return false
            if (cell.compareAndSet(old, value ?: Symbols.NULL)) return true
        }
    }
}
