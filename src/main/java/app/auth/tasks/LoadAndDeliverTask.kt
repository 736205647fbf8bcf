package app.auth.tasks

import app.ads.AppStartupAction

class LoadAndDeliverTask(private val callback: AppStartupAction,
    private val holder: ViewModelClass) {
    suspend fun run() {
        // The callback runs on the coroutine that calls run, after the fetch returns.
        callback(holder.repository.authDao.fetchAll())
    }
}
