/*
 * Builds view models by asking an `L5.ScopeResolver` for `viewModelClass`. It passes a parameters
 * producer only when that class's first constructor takes a SavedStateHandle. Only the
 * CreationExtras overload creates anything.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.util.ProducerHolder
import kotlin.reflect.KClass

class ScopedViewModelFactory(
    val viewModelClass: KClass<*>,
    val scope: L5.ScopeResolver,
) : ViewModelProvider.Factory {
    /**
     * Computed once, when the factory is built. Only `constructors[0]` is inspected.
     */
    val hasSavedStateHandle = viewModelClass.java.constructors[0].parameterTypes.any {
        it == SavedStateHandle::class.java
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return scope.get(
            null,
            if (hasSavedStateHandle) {
                // The handle is created up front and captured by the parameters lambda
                val savedStateHandle = extras.createSavedStateHandle()
                // Each call of `parameters` wraps the same handle in a new ProducerHolder whose
                // function ignores its input.
                val parameters = { ProducerHolder { savedStateHandle } }
                parameters
            } else {
                null
            },
            viewModelClass
        ) as T
    }
}
