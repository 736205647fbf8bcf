package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel

suspend fun accountFetchAllCoroutine(
    viewModel: AccountViewmodel,
) {
    // The full account list is copied into a new ArrayList before it is posted.
    viewModel.statusLiveData.j(
        /* value = */ ArrayList(viewModel.repository.authDao.getAllAccounts()),
    )
}
