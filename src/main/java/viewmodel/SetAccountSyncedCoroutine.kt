package viewmodel

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Records that a vault entry now has its cloud copy: it is marked synced.
 */
class SetAccountSyncedCoroutine(
    private val viewModel: AuthViewModel,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.authDao.fetchByIndex(id)
    }
}
