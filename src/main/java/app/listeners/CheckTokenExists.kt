/*
 * Same lookup as the password check, but for tokens: each token the DAO lists for update is
 * matched by id in the user's AuthToken collection. The first hit's reference goes to
 * performCloudBackup with the token. Queries run asynchronously and the loop does not wait on
 * them; failures go to handleSyncFailure.
 */
package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun checkTokenExists(activity: DashboardActivity) {
    for (token in DashboardActivity.getRepository(activity).authDao.getTokensToUpdate()) {
        activity.refreshSettings()
        val userId = activity.sessionManager.getUserId()
        // Unlike the password check, an empty user ID is skipped as well as a null one, so no
        // query is made for this token.
        val doc = userId?.takeIf { it.isNotEmpty() }?.let {
            activity.firestore
                .collection("account")
                .document(it)
        }
        doc
            ?.collection("AuthToken")
            ?.whereEqualTo("id", token.id)
            ?.limit(1)
            ?.get()
            ?.addOnCompleteListener {
                if (it.isSuccessful && !it.result.isEmpty) {

                    val doc = it.result.documents[0]
                    activity.performCloudBackup(doc.reference, token)
                }
            }?.addOnFailureListener {
                activity.handleSyncFailure(it)
            }
    }
}

/** The sync step DashboardActivity launches: runs [checkTokenExists] for its activity. */
class CheckTokenExists(
    private val activity: DashboardActivity,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        checkTokenExists(activity)
    }
}
