// Stands for Koin's instance factories under the names the decompiled module body uses: ScopedBinding =
// InstanceFactory, SingleFactoryBinding = SingleInstanceFactory (one instance), FactoryBinding =
// FactoryInstanceFactory (a new instance each time). Module.register(binding) = Module.indexPrimaryType.
package app.viewmodels

import beans.SingleDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module

abstract class ScopedBinding(val definition: SingleDefinition) {
    abstract val factory: InstanceFactory<Any?>
}

class SingleFactoryBinding(definition: SingleDefinition) : ScopedBinding(definition) {
    override val factory: InstanceFactory<Any?> = SingleInstanceFactory(definition.bean)

    /** The one instance once made (ViewModelInitializer kind 0), and create(parameters) = make it. */
    var instance: Any? = null

    fun create(parameters: org.koin.core.parameter.ParametersHolder): Any? =
        throw UnsupportedOperationException("Koin builds single instances itself in this build")
}

class FactoryBinding(definition: SingleDefinition) : ScopedBinding(definition) {
    override val factory: InstanceFactory<Any?> = FactoryInstanceFactory(definition.bean)
}

@OptIn(KoinInternalApi::class)
fun Module.register(binding: ScopedBinding) = indexPrimaryType(binding.factory)
