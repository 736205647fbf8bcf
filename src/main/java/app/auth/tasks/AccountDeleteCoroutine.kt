package app.auth.tasks

import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel

suspend fun accountDeleteCoroutine(
    viewModel: AccountViewmodel,
    entity: AccountEntity,
) {
    // No LiveData is posted, and an exception from deleteAccount propagates to the caller.
    viewModel.repository.authDao.deleteAccount(
        entity,
    )
}
