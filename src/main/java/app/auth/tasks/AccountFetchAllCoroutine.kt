package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun accountFetchAllCoroutine(
    viewModel: AccountViewmodel,
) {
    // The full account list is copied into a new ArrayList before it is posted.
    viewModel.statusLiveData.postValue(
        /* value = */ ArrayList(viewModel.repository.authDao.getFavouriteAccounts()),
    )
}

/**
 * The task as a launch block: accountFetchAllCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AccountFetchAllCoroutine(
    private val viewModel: AccountViewmodel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = accountFetchAllCoroutine(viewModel)
}
