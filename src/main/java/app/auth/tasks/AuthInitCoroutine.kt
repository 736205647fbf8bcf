package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

suspend fun authInitCoroutine(
    viewModel: AuthViewModel,
) {
    // initAuth runs first, and if it throws, initSession never runs.
    viewModel.repository.authDao.initAuth()
    viewModel.repository.authDao.initSession()
}
