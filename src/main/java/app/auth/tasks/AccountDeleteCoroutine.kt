package app.auth.tasks

import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun accountDeleteCoroutine(
    viewModel: AccountViewmodel,
    entity: AccountEntity,
) {
    // No LiveData is posted, and an exception from deleteAccount propagates to the caller.
    viewModel.repository.authDao.deleteAccount(
        entity,
    )
}

/**
 * The task as a launch block: accountDeleteCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AccountDeleteCoroutine(
    private val viewModel: AccountViewmodel,
    private val entity: AccountEntity,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = accountDeleteCoroutine(viewModel, entity)
}
