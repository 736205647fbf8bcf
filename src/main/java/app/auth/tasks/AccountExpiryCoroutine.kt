package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AccountViewmodel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun accountExpiryCoroutine(
    viewModel: AccountViewmodel,
    time: Long,
    update: Boolean,
) {
    // The time and update flag are passed through unchanged, and no value is posted.
    viewModel.repository.authDao.updateExpiry(
        time,
        update,
    )
}

/**
 * The task as a launch block: accountExpiryCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AccountExpiryCoroutine(
    private val viewModel: AccountViewmodel,
    private val time: Long,
    private val update: Boolean,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = accountExpiryCoroutine(viewModel, time, update)
}
