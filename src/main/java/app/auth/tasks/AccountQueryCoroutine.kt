package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel

suspend fun accountQueryCoroutine(
    viewModel: AccountViewmodel,
    addedBy: String,
    addedTo: String,
) {
    // The accounts matching both addedBy and addedTo are copied into a new ArrayList and posted,
    // even when the result is empty.
    viewModel.errorLiveData.j(
        /* value = */ ArrayList(
            viewModel.repository.authDao
                .queryAccounts(
                    addedBy,
                    addedTo,
                ),
        ),
    )
}
