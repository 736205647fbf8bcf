package app.auth.tasks

import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel

suspend fun accountUpdateCoroutine(
    viewModel: AccountViewmodel,
    entity: AccountEntity,
) {
    // No LiveData is posted, and an exception from updateAccount propagates to the caller.
    viewModel.repository.authDao.updateAccount(
        entity,
    )
}
