/*
 * Writes the given token through the view model's repository DAO, suspending until persistToken
 * returns.
 */
package app.auth.tasks

import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

class PersistTokenTask(private val viewModel: AuthViewModel, private val token: AuthToken) {
    suspend fun run() {
        viewModel.repository.authDao.persistToken(token)
    }
}
