/*
 * Asks the view model's repository DAO to delete the record with this id.
 */
package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

class DeleteRecordTask(private val viewModel: AuthViewModel, private val id: Long) {
    suspend fun run() {
        viewModel.repository.authDao.deleteRecord(id)
    }
}
