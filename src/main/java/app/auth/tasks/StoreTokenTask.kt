package app.auth.tasks

import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Holds one token, which is written once each time run is called.
 */
class StoreTokenTask(private val viewModel: AuthViewModel, private val token: AuthToken,
    completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        viewModel.repository.authDao.insertToken(token)
    }

    /** Runs the task when used as a launch block; the completion argument is not used. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
