package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun authExpiryCoroutine(
    viewModel: AuthViewModel,
    milliseconds: Long,
) {
    // The expiry is given in milliseconds and passed through unchanged, and nothing is posted.
    viewModel.repository.authDao.setExpiry(
        milliseconds,
    )
}

/**
 * The task as a launch block: authExpiryCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AuthExpiryCoroutine(
    private val viewModel: AuthViewModel,
    private val milliseconds: Long,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = authExpiryCoroutine(viewModel, milliseconds)
}
