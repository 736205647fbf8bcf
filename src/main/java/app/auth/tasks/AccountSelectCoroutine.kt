package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel

suspend fun accountSelectCoroutine(
    viewModel: AccountViewmodel,
    id: Int,
    status: Int,
) {
    viewModel.repository.authDao.selectAccount(
        id,
    )
    // The status is posted only after selectAccount returns; if it throws, nothing is posted.
    viewModel._result.j(
        /* value = */ status,
    )
}
