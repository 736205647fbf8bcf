package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The index goes to fetchItem as given, with no bounds check here.
 */
class FetchItemTask(private val viewModel: AuthViewModel, private val index: Int,
    completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        viewModel.repository.authDao.fetchItem(index)
    }

    /** Runs the task when used as a launch block; the completion argument is not used. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
