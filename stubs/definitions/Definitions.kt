// Stands for Koin's Module under the invented name definitions.ModuleDefinition (the decompiled startKoin body).
package definitions

typealias ModuleDefinition = org.koin.core.module.Module
