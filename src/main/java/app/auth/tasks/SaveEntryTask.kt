package app.auth.tasks

import app.auth.entities.CategoryEntity

class SaveEntryTask(private val holder: ViewModelClass,
    private val entry: CategoryEntity) {
    suspend fun run() {
        // The entry is saved as given, with no checks here.
        holder.repository.authDao.saveEntry(entry)
    }
}
