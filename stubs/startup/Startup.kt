// Stands for Koin's KoinApplication under the invented name startup.StartupConfig: container = its Koin
// (logger, registry = the instance registry, loadModules), allowOverride = whether definitions may be overridden.
package startup

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import registry.DefinitionRegistry

class StartupConfig(application: KoinApplication, @JvmField val allowOverride: Boolean) {
    @JvmField
    val container: Container = Container(application.koin)

    class Container(private val koin: Koin) {
        var logger: Any? = null

        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        val registry: DefinitionRegistry get() = DefinitionRegistry(koin.instanceRegistry.instances)

        fun loadModules(modules: List<Module>, allowOverride: Boolean) = koin.loadModules(modules, allowOverride)
    }
}
