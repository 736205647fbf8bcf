package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.LogoutViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun logoutCoroutine(
    viewModel: LogoutViewModel,
) {
    // The logout result is posted before the error value, so the two values always arrive in that
    // order.
    viewModel.logoutResult.postValue(
        /* value = */ viewModel.repository.authDao.getLogoutResult(),
    )
    viewModel.errorLiveData.postValue(
        /* value = */ viewModel.repository.authDao.getLogoutError(),
    )
}

/**
 * The task as a launch block: logoutCoroutine runs when the coroutine starts. The completion argument of
 * the callers that build it like a compiled suspend lambda is not used.
 */
class LogoutCoroutine(
    private val viewModel: LogoutViewModel,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = logoutCoroutine(viewModel)
}
