/*
 * For every local AuthToken, looks up the remote copy with the same id under account, then the
 * user id, then AuthToken, and passes the result to AuthTokenSyncListener type 0, which deletes
 * any matches or expires the local token. Query failures go to TokenQueryFailureListener. No query
 * is sent for a token while the stored user is null or empty.
 */
package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadTokensCoroutine(private val activity: DashboardActivity) : suspend (CoroutineScope) -> Unit {
    /**
     * Accepts a continuation to match the form in which it is launched, and ignores it.
     */
    constructor(activity: DashboardActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val dashboard = activity
        val repository = DashboardActivity.getRepository(dashboard)
        val authTokens = repository.authDao.getAllTokens()
        for (token in authTokens) {
            dashboard.refreshSettings()
            val user = dashboard.sessionManager.getUser()
            // Unlike the account loader, this treats an empty user string as absent, so no
            // document path is built from it.
            val documentReference = user?.takeIf { it.isNotEmpty() }?.let { dashboard.firestore.collection("account").document(it) }
            if (documentReference != null) {
                documentReference.collection("AuthToken")
                    ?.whereEqualTo("id", token.id)?.limit(1L)
                    ?.get()?.addOnCompleteListener(AuthTokenSyncListener(dashboard, token, documentReference))
                    ?.addOnFailureListener(TokenQueryFailureListener(dashboard, 0))
            }
        }
    }
}
