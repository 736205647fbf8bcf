/*
 * Saves one category entry through the holder's repository DAO; run must be called from a
 * coroutine.
 */
package app.auth.tasks

import app.auth.entities.CategoryEntity
import com.dalveria.security.authentication.viewmodels.viewmodel.CategoryViewModel

class SaveEntryTask(private val holder: CategoryViewModel,
    private val entry: CategoryEntity) {
    suspend fun run() {
        holder.repository.authDao.saveEntry(entry)
    }
}
