package viewmodel

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After the log-out backup: removes every local token and vault entry, so the next account starts
 * from an empty device.
 */
class ClearLocalDataCoroutine(
    private val viewModel: AuthViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            viewModel.repository.authDao.initAuth()
            viewModel.repository.authDao.initSession()
        }
    }
}
