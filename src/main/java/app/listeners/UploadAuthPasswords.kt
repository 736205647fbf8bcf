package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun uploadAuthPasswords(activity: DashboardActivity) {
    // This follows the token upload flow but writes under AuthPasswords. A null user ID skips the
    // record, and each record gets a new auto-ID document.
    // An entry deleted before its first upload is left to the delete step (LoadAccountsCoroutine).
    for (password in DashboardActivity.getRepository(activity).authDao.getAccountsToUpload().filter { it.isDelete != false }) {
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
        }?.addOnFailureListener {
            activity.handleSyncFailure(it)
        }
    }
}

/** The sync step DashboardActivity launches: runs [uploadAuthPasswords] for its activity. */
class UploadAuthPasswords(
    private val activity: DashboardActivity,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        uploadAuthPasswords(activity)
    }
}
