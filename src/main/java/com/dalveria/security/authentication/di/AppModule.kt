package com.dalveria.security.authentication.di

import app.dispatch.QueryDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's Koin module. Its declarations are QueryDispatcher kind 16: the database, the DAO, the
 * session, the Firebase services as singles, and the view models and the repository as factories.
 */
@Suppress("UNCHECKED_CAST")
val appModule: Module = module(moduleDeclaration = QueryDispatcher(16) as Module.() -> Unit)

/** The module list the startup code loads. */
val modules: Module = appModule
