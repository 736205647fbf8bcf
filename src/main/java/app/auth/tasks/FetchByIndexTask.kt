package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The index is passed on unchecked, so range handling rests with the DAO.
 */
class FetchByIndexTask(private val viewModel: AuthViewModel, private val index: Int,
    completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        viewModel.repository.authDao.fetchByIndex(index)
    }

    /** Runs the task when used as a launch block; the completion argument is not used. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
