package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

suspend fun authSessionCoroutine(
    viewModel: AuthViewModel,
    value: Int,
) {
    // The session value is passed through unchanged, and no LiveData is posted.
    viewModel.repository.authDao.setSession(
        value,
    )
}
