package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

suspend fun authLoadCoroutine(
    viewModel: AuthViewModel,
    seconds: Long,
    extendTime: Int,
) {
    viewModel.repository.authDao.loadAuth(
        seconds,
    )
    // extendTime is posted only after loadAuth returns; if loadAuth throws, nothing is posted.
    viewModel.errorLiveData.j(
        /* value = */ extendTime,
    )
}
