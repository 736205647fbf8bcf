/*
 * Reads every local account from the repository and, for each one, queries the signed-in user's
 * AuthPasswords collection in Firestore for a document with the same id, passing the result to
 * DashboardSyncCompleteListener. An account gets no query while the session holds no user.
 */
package app.listeners

import com.dalveria.security.authentication.views.activities.DashboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LoadAccountsCoroutine(private val activity: DashboardActivity) : suspend (CoroutineScope) -> Unit {
    /** The form DashboardActivity launches it in; the completion is not used. */
    constructor(activity: DashboardActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val dashboard = activity
        val repository = DashboardActivity.getRepository(dashboard)
        val accounts = repository.authDao.getAllAccounts()
        for (account in accounts) {
            // Settings are refreshed and the user is re-read on every iteration, so a user change
            // during the loop affects the accounts that follow.
            dashboard.refreshSettings()
            val user = dashboard.sessionManager.getUser()
            // A null user yields no reference, so that account is skipped.
            val documentReference = user?.let { dashboard.firestore.collection("account").document(it) }
            if (documentReference != null) {
                // limit(1) means DashboardSyncCompleteListener sees at most one remote copy per account.
                documentReference.collection("AuthPasswords")
                    ?.whereEqualTo("id", account.id)?.limit(1L)
                    ?.get()?.addOnCompleteListener(DashboardSyncCompleteListener(dashboard, account, documentReference))
            }
        }
    }
}
