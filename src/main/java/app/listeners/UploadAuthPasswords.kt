package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity

internal suspend fun uploadAuthPasswords(activity: DashboardActivity) {
    // This follows the token upload flow but writes under AuthPasswords. A null user ID skips the
    // record, and each record gets a new auto-ID document.
    for (password in activity.getRepository().authDao.getAccountsToUpload()) {
        activity.refreshSettings()
        val userId = activity.getSessionManager().getUserId()
        val doc = userId?.let {
            activity.getFirestore()
                .collection("account")
                .document(it)
                .collection("AuthPasswords")
                .document()
        }
        doc?.set(password)?.addOnCompleteListener {
            if (it.isSuccessful) {
                password.docId = doc.id
                activity.performCloudBackup(doc, password)
            }
        }
    }
}
