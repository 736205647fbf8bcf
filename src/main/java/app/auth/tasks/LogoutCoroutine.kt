package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.LogoutViewModel

suspend fun logoutCoroutine(
    viewModel: LogoutViewModel,
) {
    // The logout result is posted before the error value, so the two values always arrive in that
    // order.
    viewModel._result.j(
        /* value = */ viewModel.repository.authDao.getLogoutResult(),
    )
    viewModel.errorLiveData.j(
        /* value = */ viewModel.repository.authDao.getLogoutError(),
    )
}
