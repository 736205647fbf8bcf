package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity

internal suspend fun checkPasswordExists(activity: DashboardActivity) {
    for (password in activity.getRepository().authDao.getAccountsToUpdate()) {
        activity.refreshSettings()
        val userId = activity.getSessionManager().getUserId()
        val doc = userId?.let {
            activity.getFirestore()
                .collection("account")
                .document(it)
        }
        // Pending updates are matched to their existing cloud document by the local id field, with
        // at most one match. The backup then writes to that document's reference.
        doc
            ?.collection("AuthPasswords")
            ?.whereEqualTo("id", password.id)
            ?.limit(1)
            ?.get()
            ?.addOnCompleteListener {
                if (it.isSuccessful) {
                    val doc = it.result.documents[0]
                    activity.performCloudBackup(doc.reference, password)
                }
            }?.addOnFailureListener {
                activity.handleSyncFailure(it)
            }
    }
}
