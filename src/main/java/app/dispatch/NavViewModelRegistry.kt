package app.dispatch

import app.viewmodel.FactoryBuilder

object NavViewModelRegistry {

    // Factory that creates a NavViewModel through QueryDispatcher(2).
    val factory = FactoryBuilder(15).apply {
        // As an object, the registry builds this factory once on first access, and all callers
        // share it.
        addInitializer(NavViewModel::class, QueryDispatcher(2))
    }.build()
}
