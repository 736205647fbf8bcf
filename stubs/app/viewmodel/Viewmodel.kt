// Lifecycle's InitializerViewModelFactoryBuilder under an invented name (FactoryBuilder(kind)), used by
// app.dispatch.NavViewModelRegistry and app.nav.ObjectFactory; forwards to the real builder, each
// initializer given the CreationExtras.
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class FactoryBuilder(val kind: Int) {
    private val builder = InitializerViewModelFactoryBuilder()

    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (Any?) -> Any?) {
        @Suppress("UNCHECKED_CAST")
        builder.addInitializer(clazz) { initializer(this) as T }
    }

    fun build(): ViewModelProvider.Factory = builder.build()
}

/** The fragment whose ViewModelStore a `by viewModel()` look-up uses (ViewModelInitializer kind 3). */
class FragmentWrapper(val fragment: androidx.fragment.app.Fragment)
