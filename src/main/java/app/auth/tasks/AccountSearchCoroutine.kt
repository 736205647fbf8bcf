package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun accountSearchCoroutine(
    viewModel: AccountViewmodel,
    value: String,
) {
    // The matches are copied into a new ArrayList before posting, and an empty result still posts
    // an empty list.
    viewModel.accountsLiveData.postValue(
        /* value = */ ArrayList(
            viewModel.repository.authDao.searchAccounts(
                value,
            ),
        ),
    )
}

/**
 * The task as a launch block: accountSearchCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AccountSearchCoroutine(
    private val viewModel: AccountViewmodel,
    private val value: String,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = accountSearchCoroutine(viewModel, value)
}
