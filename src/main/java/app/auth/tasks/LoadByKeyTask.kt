package app.auth.tasks

class LoadByKeyTask(private val holder: ViewModelClass,
    private val key: String) {
    suspend fun run() {
        // An empty or unmatched key is passed to the DAO as it is.
        holder.liveData.postValue(holder.repository.authDao.loadByKey(key))
    }
}
