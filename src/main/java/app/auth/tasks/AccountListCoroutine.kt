package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun accountListCoroutine(
    viewModel: AccountViewmodel,
) {
    // This wraps the DAO result in a new ArrayList, so observers receive a separate copy of the
    // list.
    viewModel.accountLiveData.postValue(
        /* value = */ ArrayList(viewModel.repository.authDao.getAccounts()),
    )
}

/**
 * The task as a launch block: accountListCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AccountListCoroutine(
    private val viewModel: AccountViewmodel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = accountListCoroutine(viewModel)
}
