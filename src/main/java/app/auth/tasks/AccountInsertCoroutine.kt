package app.auth.tasks

import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun accountInsertCoroutine(
    viewModel: AccountViewmodel,
    entity: AccountEntity,
) {
    // No LiveData is posted, and an exception from insertAccount propagates to the caller.
    viewModel.repository.authDao.insertAccount(
        entity,
    )
}

/**
 * The task as a launch block: the entity is inserted when the coroutine starts. It is built from the
 * view model, or from the repository alone where another view model saves an entry. The completion
 * argument of the callers that build it like a compiled suspend lambda is not used.
 */
class AccountInsertCoroutine(
    private val repository: DataRepository,
    private val entity: AccountEntity,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: AccountViewmodel, entity: AccountEntity, completion: Continuation<*>? = null) :
        this(viewModel.repository, entity, completion)

    override suspend fun invoke(scope: CoroutineScope) = repository.authDao.insertAccount(entity)
}
