package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity

internal suspend fun checkTokenExists(activity: DashboardActivity) {
    for (token in activity.getRepository().authDao.getTokensToUpdate()) {
        activity.refreshSettings()
        val userId = activity.getSessionManager().getUserId()
        val doc = userId?.let {
            activity.getFirestore()
                .collection("account")
                .document(it)
        }
        // The existing AuthToken document is found by the token's id field, limited to one result.
        // The backup goes into that document and no new one is created.
        doc
            ?.collection("AuthToken")
            ?.whereEqualTo("id", token.id)
            ?.limit(1)
            ?.get()
            ?.addOnCompleteListener {
                if (it.isSuccessful) {

                    val doc = it.result.documents[0]
                    activity.performCloudBackup(doc.reference, token)
                }
            }?.addOnFailureListener {
                it.printStackTrace()
            }
    }
}
