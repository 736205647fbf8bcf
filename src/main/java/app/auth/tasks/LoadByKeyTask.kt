/*
 * Loads the entry for a key and publishes it to LiveData observers.
 */
package app.auth.tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.CategoryViewModel

class LoadByKeyTask(private val holder: CategoryViewModel,
    private val key: String) {
    suspend fun run() {
        // postValue allows publishing from a background thread.
        holder.liveData.postValue(holder.repository.authDao.loadByKey(key))
    }
}
