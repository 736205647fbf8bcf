package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

suspend fun authExpiryCoroutine(
    viewModel: AuthViewModel,
    milliseconds: Long,
) {
    // The expiry is given in milliseconds and passed through unchanged, and nothing is posted.
    viewModel.repository.authDao.setExpiry(
        milliseconds,
    )
}
