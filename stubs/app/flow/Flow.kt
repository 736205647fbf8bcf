// Stands for kotlinx.coroutines' MutableStateFlow under the invented name app.flow.StateHolder: the current
// value and compare-and-set.
package app.flow

import java.util.concurrent.atomic.AtomicReference

class StateHolder(initial: Any?) {
    private val state = AtomicReference(initial)

    fun current(): Any? = state.get()

    fun compareAndSet(expect: Any?, update: Any?): Boolean = state.compareAndSet(expect, update)
}
