package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity

internal suspend fun uploadAuthTokens(activity: DashboardActivity) {
    for (token in activity.getRepository().authDao.getTokensToUpload()) {
        activity.refreshSettings()
        val userId = activity.getSessionManager().getUserId()
        // A null user ID skips this token's write. Otherwise a fresh auto-ID document is created
        // under AuthToken.
        val doc = userId?.let {
            activity.getFirestore()
                .collection("account")
                .document(it)
                .collection("AuthToken")
                .document()
        }
        doc
            ?.set(token)
            ?.addOnCompleteListener {
                if (it.isSuccessful) {
                    // The generated ID is stored on the token only after the write succeeds.
                    token.docId = doc.id
                    activity.performCloudBackup(doc, token)
                }
            }
            ?.addOnFailureListener {
                activity.handleSyncFailure(it)
            }
    }
}
