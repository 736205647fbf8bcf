package app.auth.tasks

import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel

suspend fun accountInsertCoroutine(
    viewModel: AccountViewmodel,
    entity: AccountEntity,
) {
    // No LiveData is posted, and an exception from insertAccount propagates to the caller.
    viewModel.repository.authDao.insertAccount(
        entity,
    )
}
