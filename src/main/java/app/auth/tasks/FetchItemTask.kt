package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

/**
 * The index goes to fetchItem as given, with no bounds check here.
 */
class FetchItemTask(private val viewModel: AuthViewModel, private val index: Int) {
    suspend fun run() {
        viewModel.repository.authDao.fetchItem(index)
    }
}
