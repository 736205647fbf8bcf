package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun authLoadCoroutine(
    viewModel: AuthViewModel,
    seconds: Long,
    extendTime: Int,
) {
    viewModel.repository.authDao.loadAuth(
        seconds,
    )
    // extendTime is posted only after loadAuth returns; if loadAuth throws, nothing is posted.
    viewModel.errorLiveData.postValue(
        /* value = */ extendTime,
    )
}

/**
 * The task as a launch block: authLoadCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class AuthLoadCoroutine(
    private val viewModel: AuthViewModel,
    private val seconds: Long,
    private val extendTime: Int,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = authLoadCoroutine(viewModel, seconds, extendTime)
}
