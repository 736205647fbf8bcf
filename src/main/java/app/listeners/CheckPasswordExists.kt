/*
 * Looks up, for each password entry the DAO lists for update, its matching document in the
 * signed-in user's AuthPasswords collection in Firestore. The first match's reference goes to
 * performCloudBackup together with the entry. The loop only starts the queries and does not wait
 * for them; results arrive later through the Task listeners, and any failure goes to
 * handleSyncFailure.
 */
package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun checkPasswordExists(activity: DashboardActivity) {
    for (password in DashboardActivity.getRepository(activity).authDao.getAccountsToUpdate()) {
        activity.refreshSettings()
        val userId = activity.getSessionManager().getUserId()
        // A null user ID leaves doc null, so the safe-call chain skips the query for this entry.
        val doc = userId?.let {
            activity.getFirestore()
                .collection("account")
                .document(it)
        }
        doc
            ?.collection("AuthPasswords")
            ?.whereEqualTo("id", password.id)
            ?.limit(1)
            ?.get()
            ?.addOnCompleteListener {
                if (it.isSuccessful && !it.result.isEmpty) {
                    val doc = it.result.documents[0]
                    activity.performCloudBackup(doc.reference, password)
                }
            }?.addOnFailureListener {
                activity.handleSyncFailure(it)
            }
    }
}

/** The sync step DashboardActivity launches: runs [checkPasswordExists] for its activity. */
class CheckPasswordExists(
    private val activity: DashboardActivity,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        checkPasswordExists(activity)
    }
}
