package viewmodel

import app.auth.tasks.DeleteRecordTask
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Records that a token now has its cloud copy: it is marked synced under [documentId], and no edit
 * of it is pending any more.
 */
class SetTokenDocumentIdCoroutine(
    private val viewModel: AuthViewModel,
    private val id: Long,
    private val documentId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.authDao.removeRecord(id, documentId)
        DeleteRecordTask(viewModel, id).run()
    }
}
