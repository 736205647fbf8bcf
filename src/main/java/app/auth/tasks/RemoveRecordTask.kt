/*
 * Passes an id and name to the DAO's removeRecord call, suspending until it completes.
 */
package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

class RemoveRecordTask(private val viewModel: AuthViewModel, private val id: Long, private val name: String) {
    suspend fun run() {
        viewModel.repository.authDao.removeRecord(id, name)
    }
}
