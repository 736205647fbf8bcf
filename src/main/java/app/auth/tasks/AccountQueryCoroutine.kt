package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun accountQueryCoroutine(
    viewModel: AccountViewmodel,
    addedBy: String,
    addedTo: String,
) {
    // The accounts matching both addedBy and addedTo are copied into a new ArrayList and posted,
    // even when the result is empty.
    viewModel.errorLiveData.postValue(
        /* value = */ ArrayList(
            viewModel.repository.authDao
                .queryAccounts(
                    addedBy,
                    addedTo,
                ),
        ),
    )
}

/**
 * The task as a launch block: accountQueryCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AccountQueryCoroutine(
    private val addedBy: String,
    private val viewModel: AccountViewmodel,
    private val addedTo: String,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = accountQueryCoroutine(viewModel, addedBy, addedTo)
}
