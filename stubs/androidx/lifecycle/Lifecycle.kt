// Stands for androidx.lifecycle helpers under minified names: U_2.g(viewModel) = viewModelScope,
// U_2.e(owner) = lifecycleScope; I_2 = a MutableLiveData of any value (k = setValue, d = getValue).
// Its own class name keeps the library's androidx.lifecycle.LifecycleKt (Lifecycle.coroutineScope) in place.
@file:JvmName("LifecycleStubsKt")
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object U_2 {
    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun e(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope

    // c(extras) = CreationExtras.createSavedStateHandle.
    @JvmStatic
    fun c(extras: androidx.lifecycle.viewmodel.CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}

// S_2 = SavedStateHandle.
typealias S_2 = SavedStateHandle

open class I_2 : MutableLiveData<Any?>() {
    fun k(value: Any?) = setValue(value)

    fun d(): Any? = getValue()
}

// p_2 = Lifecycle.State, z_2 = LifecycleRegistry (used by app.savedstate.SavedStateRestarter); X_2 = the
// view model that keeps saved-state handles by key (built by app.nav.ObjectFactory kind 0).
typealias p_2 = Lifecycle.State

typealias z_2 = LifecycleRegistry

class X_2 : ViewModel() {
    val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
}
