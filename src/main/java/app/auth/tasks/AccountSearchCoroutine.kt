package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel

suspend fun accountSearchCoroutine(
    viewModel: AccountViewmodel,
    value: String,
) {
    // The matches are copied into a new ArrayList before posting, and an empty result still posts
    // an empty list.
    viewModel.accountsLiveData.j(
        /* value = */ ArrayList(
            viewModel.repository.authDao.searchAccounts(
                value,
            ),
        ),
    )
}
