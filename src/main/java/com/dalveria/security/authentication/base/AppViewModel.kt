package com.dalveria.security.authentication.base

import app.auth.tasks.ViewModelClass

/**
 * The category view model under the name BaseActivity asks Koin for.
 */
typealias AppViewModel = ViewModelClass
