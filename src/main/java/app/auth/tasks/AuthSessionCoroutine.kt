package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun authSessionCoroutine(
    viewModel: AuthViewModel,
    value: Int,
) {
    // The session value is passed through unchanged, and no LiveData is posted.
    viewModel.repository.authDao.setSession(
        value,
    )
}

/**
 * The task as a launch block: authSessionCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AuthSessionCoroutine(
    private val viewModel: AuthViewModel,
    private val value: Int,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = authSessionCoroutine(viewModel, value)
}
