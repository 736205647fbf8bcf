package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel

suspend fun accountExpiryCoroutine(
    viewModel: AccountViewmodel,
    time: Long,
    update: Boolean,
) {
    // The time and update flag are passed through unchanged, and no value is posted.
    viewModel.repository.authDao.updateExpiry(
        time,
        update,
    )
}
