package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun uploadAuthTokens(activity: DashboardActivity) {
    // A token removed before its first upload is left to the delete step (LoadTokensCoroutine).
    for (token in DashboardActivity.getRepository(activity).authDao.getTokensToUpload().filter { it.isDeleted != false }) {
        activity.refreshSettings()
        val userId = activity.sessionManager.getUserId()
        // A null or empty user ID skips this token's write. Otherwise a fresh auto-ID document is created
        // under AuthToken.
        val doc = userId?.takeIf { it.isNotEmpty() }?.let {
            activity.firestore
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
                    token.documentAuthId = doc.id
                    activity.performCloudBackup(doc, token)
                }
            }
            ?.addOnFailureListener {
                activity.handleSyncFailure(it)
            }
    }
}

/** The sync step DashboardActivity launches: runs [uploadAuthTokens] for its activity. */
class UploadAuthTokens(
    private val activity: DashboardActivity,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        uploadAuthTokens(activity)
    }
}
