/*
 * Fetches everything from the category DAO and passes the result straight to the startup callback.
 */
package app.auth.tasks

import app.ads.AppStartupAction
import com.dalveria.security.authentication.viewmodels.viewmodel.CategoryViewModel

class LoadAndDeliverTask(private val callback: AppStartupAction,
    private val holder: CategoryViewModel) {
    suspend fun run() {
        callback(holder.repository.authDao.fetchAll())
    }
}
