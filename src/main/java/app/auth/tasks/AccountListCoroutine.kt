package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel

suspend fun accountListCoroutine(
    viewModel: AccountViewmodel,
) {
    // This wraps the DAO result in a new ArrayList, so observers receive a separate copy of the
    // list.
    viewModel.accountLiveData.j(
        /* value = */ ArrayList(viewModel.repository.authDao.getAccounts()),
    )
}
