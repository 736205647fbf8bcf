/*
 * Reacts to Firestore task results while DashboardActivity syncs one AuthToken, choosing one of
 * three steps by a type code. Type 0 treats the result as a query for remote copies of the token:
 * any documents found are deleted, and if none exist the local token goes through
 * AuthExpiryCoroutine. Type 1 follows a successful write by storing the document id locally,
 * stamping the sync time and flagging the remote document as synced. Other types merge the token
 * into each matched document. Each branch hides the settings progress only when the task
 * succeeded.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.dalveria.security.authentication.general.AlertMessageDialog
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.launch
import app.auth.tasks.AuthExpiryCoroutine
import viewmodel.SetTokenDocumentIdCoroutine

class AuthTokenSyncListener<T> private constructor(
    private val type: Int,
    private val activity: DashboardActivity,
    private val token: AuthToken,
    private val reference: DocumentReference
) : OnCompleteListener<T> {

    /**
     * The three-argument form gives type 0, which LoadTokensCoroutine uses for its query on
     * AuthToken by id.
     */
    constructor(activity: DashboardActivity, token: AuthToken, reference: DocumentReference) :
        this(0, activity, token, reference)

    constructor(activity: DashboardActivity, reference: DocumentReference, token: AuthToken, type: Int) :
        this(type, activity, token, reference)

    override fun onComplete(task: Task<T>) {
        when (type) {
            0 -> if (task.isSuccessful) {
                val dashboard = activity
                DashboardActivity.hideSettingsProgress(dashboard)
                // The result is cast to QuerySnapshot, and an empty document list means no remote
                // copy exists.
                val empty = (task.result as QuerySnapshot).documents.isEmpty()
                val authToken = token
                if (!empty) {
                    for (snapshot in (task.result as QuerySnapshot).documents) {
                        // Each match is addressed by its own id under the user's AuthToken
                        // collection and deleted, and SyncFailureListener with code 0 receives the
                        // outcome.
                        val documentReference = reference.collection("AuthToken").document(snapshot.id)
                        documentReference.delete().addOnCompleteListener(SyncFailureListener(authToken, dashboard, 0))
                    }
                } else {
                    val id = authToken.id
                    val model: AuthViewModel = dashboard.authViewModel
                    // Nothing matched remotely, so the local token is passed to
                    // AuthExpiryCoroutine by its id.
                    model.viewModelScope.launch(block = AuthExpiryCoroutine(model, id))
                }
            }
            1 -> if (task.isSuccessful) {
                val dashboard = activity
                DashboardActivity.hideSettingsProgress(dashboard)
                if (task.exception == null) {
                    val tag = AlertMessageDialog.TAG
                    val document = reference
                    Log.i(tag, "documentId: " + document.id)
                    val authToken = token
                    val id = authToken.id
                    val model: AuthViewModel = dashboard.authViewModel
                    val documentId = document.id
                    model.viewModelScope.launch(block = SetTokenDocumentIdCoroutine(model, id, documentId))
                    // The sync time is recorded only on success and then shown on the dashboard.
                    dashboard.sessionManager.setLastSyncTime(System.currentTimeMillis())
                    dashboard.showLastSyncTime()
                    // Marks the remote document as synced.
                    document.update(mapOf("sync" to true))
                    // Keeps the in-memory token aligned with the document id that the coroutine
                    // saves.
                    authToken.documentAuthId = document.id
                }
            }
            else -> if (task.isSuccessful) {
                val dashboard = activity
                DashboardActivity.hideSettingsProgress(dashboard)
                val result = task.result as QuerySnapshot?
                if (result != null) {
                    // For each returned document, SetOptions.merge writes the token's fields
                    // without removing remote fields the token lacks, and SyncFailureListener with
                    // code 1 receives each outcome.
                    for (snapshot in result) {
                        val documentReference = reference.collection("AuthToken").document(snapshot.id)
                        val options = SetOptions.merge()
                        val authToken = token
                        documentReference.set(authToken, options)
                            .addOnCompleteListener(SyncFailureListener(authToken, dashboard, 1))
                    }
                }
            }
        }
    }
}
