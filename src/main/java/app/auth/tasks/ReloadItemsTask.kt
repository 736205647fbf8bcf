package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel

class ReloadItemsTask(private val viewModel: AuthViewModel) {
    /**
     * Empties the current list in place only if it is an ArrayList, then loads a fresh copy.
     */
    suspend fun run() {
        (viewModel.authResult.value as? ArrayList<*>)?.clear()
        // A new ArrayList copy means a later clear never empties the DAO's own list.
        viewModel.authResult.j(ArrayList(viewModel.repository.authDao.getAll()))
    }
}
