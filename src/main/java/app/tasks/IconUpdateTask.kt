package app.tasks

import app.auth.tasks.UpdateRecordTask
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the picked icon's name on the token with the given id; launched on the view model's scope.
 */
class IconUpdateTask(
    private val viewModel: AuthViewModel,
    private val id: Long,
    private val name: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        UpdateRecordTask(viewModel, id, name).run()
    }
}
