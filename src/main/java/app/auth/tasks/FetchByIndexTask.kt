package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

/**
 * The index is passed on unchecked, so range handling rests with the DAO.
 */
class FetchByIndexTask(private val viewModel: AuthViewModel, private val index: Int) {
    suspend fun run() {
        viewModel.repository.authDao.fetchByIndex(index)
    }
}
