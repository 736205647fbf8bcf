package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun authInitCoroutine(
    viewModel: AuthViewModel,
) {
    // initAuth runs first, and if it throws, initSession never runs.
    viewModel.repository.authDao.initAuth()
    viewModel.repository.authDao.initSession()
}

/**
 * The task as a launch block: authInitCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AuthInitCoroutine(
    private val viewModel: AuthViewModel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = authInitCoroutine(viewModel)
}
