package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun accountSelectCoroutine(
    viewModel: AccountViewmodel,
    id: Int,
    status: Int,
) {
    viewModel.repository.authDao.selectAccount(
        id,
    )
    // The status is posted only after selectAccount returns; if it throws, nothing is posted.
    viewModel.resultLiveData.postValue(
        /* value = */ status,
    )
}

/**
 * The task as a launch block: accountSelectCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AccountSelectCoroutine(
    private val viewModel: AccountViewmodel,
    private val id: Int,
    private val status: Int,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = accountSelectCoroutine(viewModel, id, status)
}
