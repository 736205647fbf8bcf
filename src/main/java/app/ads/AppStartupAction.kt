/*
 * Callable startup step whose mode picks the job. Mode 0 takes a StartupConfig and installs a
 * logger on its container. It then loads a module exposing the application context, followed by
 * the app modules, and logs the definition count and load time when the logger is at level 2. Any
 * other mode takes a list of categories and seeds four defaults when the list is empty. Both modes
 * return Unit.
 */
package app.ads

import com.dalveria.security.authentication.di.modules
import com.dalveria.security.authentication.general.AppClass
import logging.AppLogger
import logging.LevelLogger
import app.auth.entities.CategoryEntity
import org.koin.core.module.Module
import registry.DefinitionRegistry
import setup.ModuleInitializer
import startup.StartupConfig
import com.dalveria.security.authentication.viewmodels.viewmodel.CategoryViewModel
import java.util.concurrent.ConcurrentHashMap

class AppStartupAction(private val app: AppClass, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> {
                val application = p1 as StartupConfig
                val logger: AppLogger = LevelLogger(1, 1)
                val container = application.container
                container.logger = logger
                if (logger.isAt(2)) {
                    val current = container.logger as AppLogger
                    if (current.isAt(2)) {
                        current.log(2, "[init] declare Android Context")
                    }
                }
                // module that exposes the application context
                val contextModule = Module()
                // Loaded before the app modules and always with overriding allowed; the app
                // modules then follow under the config's own allowOverride flag.
                ModuleInitializer(app, 4).invoke(contextModule)
                container.loadModules(listOf(contextModule), true)
                val list = listOf(modules)
                val isInfo = (container.logger as AppLogger).isAt(2)
                val allowOverride = application.allowOverride
                if (isInfo) {
                    val nanoTime = System.nanoTime()
                    container.loadModules(list, allowOverride)
                    // Nanoseconds divided by 1E06 give milliseconds as a Double, e.g. 2,500,000 ns
                    // gives 2.5 ms; the count covers every definition in the registry, including
                    // the context module's.
                    val duration = (System.nanoTime() - nanoTime) / 1E06
                    val size = ((container.registry as DefinitionRegistry).definitions as ConcurrentHashMap<*, *>).size
                    (container.logger as AppLogger).log(2, "loaded " + size + " definitions in " + duration + " ms")
                } else {
                    container.loadModules(list, allowOverride)
                }
                Unit
            }
            else -> {
                val categories = p1 as List<*>
                // Seeding runs only for an empty list, and the view model is resolved from its
                // Lazy only then; all four entries get 0L as the third field.
                if (categories.isEmpty()) {
                    val viewModel = (app.categoryViewModelLazy as Lazy<*>).value as CategoryViewModel
                    viewModel.insert(CategoryEntity("Login", "Login", 0L))
                    viewModel.insert(CategoryEntity("Credit Card", "CreditCard", 0L))
                    viewModel.insert(CategoryEntity("Notes", "Notes", 0L))
                    viewModel.insert(CategoryEntity("Identities", "Identities", 0L))
                }
                Unit
            }
        }
}
