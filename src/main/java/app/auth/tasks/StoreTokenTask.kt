package app.auth.tasks

import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

/**
 * Holds one token, which is written once each time run is called.
 */
class StoreTokenTask(private val viewModel: AuthViewModel, private val token: AuthToken) {
    suspend fun run() {
        viewModel.repository.authDao.insertToken(token)
    }
}
