// Stands for koin-android's androidContext declaration under the invented name setup.ModuleInitializer
// (kind 4): it declares the application as the Context and Application of a module.
package setup

import android.app.Application
import android.content.Context
import org.koin.core.module.Module

class ModuleInitializer(private val app: Application, private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single<Application> { app }
        module.single<Context> { app }
    }
}
