package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReloadItemsTask(private val viewModel: AuthViewModel,
    completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    /**
     * Empties the current list in place only if it is an ArrayList, then loads a fresh copy.
     */
    suspend fun run() {
        (viewModel.authResult.value as? ArrayList<*>)?.clear()
        // A new ArrayList copy means a later clear never empties the DAO's own list.
        viewModel.authResult.postValue(ArrayList(viewModel.repository.authDao.getAll()))
    }

    /** Runs the task when used as a launch block; the completion argument is not used. */
    override suspend fun invoke(scope: CoroutineScope) = run()
}
