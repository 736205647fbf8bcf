// Stands for kotlinx.coroutines under minified names: E_2.t(scope, context, block, mask) = launch with its
// defaults, E_2.b(context) = CoroutineScope(context); N_2.b = Dispatchers.IO.
package h5

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object E_2 {
    @JvmStatic
    fun t(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}

object N_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}

// Also I_2 = a Deferred (DeferredCoroutine) under its minified name; an alias of the real type.
typealias I_2 = kotlinx.coroutines.Deferred<Any?>
