/*
 * Sends an id and name to the DAO's updateRecord call; run suspends until it returns.
 */
package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

class UpdateRecordTask(private val viewModel: AuthViewModel, private val id: Long, private val name: String) {
    suspend fun run() {
        viewModel.repository.authDao.updateRecord(id, name)
    }
}
