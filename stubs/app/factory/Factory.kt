// The view-model factory builder under its second invented name, used by app.nav.ObjectFactory; the same
// type as app.viewmodel.FactoryBuilder.
package app.factory

typealias ViewModelFactoryBuilder = app.viewmodel.FactoryBuilder
