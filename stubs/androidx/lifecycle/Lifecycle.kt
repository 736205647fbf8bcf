// Stands for androidx.lifecycle helpers under minified names: I_2 = a MutableLiveData of any value (k = setValue, d = getValue).
// Its own class name keeps the library's androidx.lifecycle.LifecycleKt (Lifecycle.coroutineScope) in place.
@file:JvmName("LifecycleStubsKt")
package androidx.lifecycle

open class I_2 : MutableLiveData<Any?>() {
    fun k(value: Any?) = setValue(value)

    fun d(): Any? = getValue()
}

// X_2 = the view model that keeps saved-state handles by key (built by app.nav.ObjectFactory kind 0).
class X_2 : ViewModel() {
    val handles: MutableMap<String, SavedStateHandle> = LinkedHashMap()
}
