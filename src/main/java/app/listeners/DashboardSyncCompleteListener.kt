/*
 * Reacts to the Firestore tasks of the dashboard's account sync, with mode choosing the step. Mode
 * 0 takes a query result and either deletes each matching document under the reference's
 * AuthPasswords collection or, when none match, starts an AuthSessionCoroutine. The default mode
 * merges the entity into each matching document. Mode 1 handles a finished write by reloading
 * through FetchByIndexTask, recording the sync time and marking the reference document as synced.
 * Each successful step hides the settings progress first.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.auth.tasks.AuthSessionCoroutine
import app.auth.tasks.FetchByIndexTask
import com.dalveria.security.authentication.general.AlertMessageDialog
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.launch

class DashboardSyncCompleteListener<T>(
    private val activity: DashboardActivity,
    private val reference: DocumentReference,
    private val entity: AccountEntity,
    private val mode: Int
) : OnCompleteListener<T> {

    /**
     * Shortcut for mode 0; the entity and reference arrive in the opposite order from the primary
     * constructor.
     */
    constructor(activity: DashboardActivity, entity: AccountEntity, reference: DocumentReference) : this(activity, reference, entity, 0)

    override fun onComplete(task: Task<T>) {
        when (mode) {
            0 -> {
                // A failed lookup is reported like the other sync steps' failures.
                if (task.isSuccessful) {
                    DashboardActivity.hideSettingsProgress(activity)
                    if ((task.result as QuerySnapshot).documents.isNotEmpty()) {
                        for (document in (task.result as QuerySnapshot).documents) {
                            // Each matched document's id names the AuthPasswords entry to delete,
                            // and each deletion reports to its own ViewModelOwner in mode 0.
                            val docRef = reference.collection("AuthPasswords").document(document.id)
                            docRef.delete().addOnCompleteListener(ViewModelOwner(entity, activity, 0))
                        }
                    } else {
                        // No matching documents: the session coroutine runs with the entity id
                        // narrowed to Int.
                        val model = activity.authViewModel
                        model.viewModelScope.launch(block = AuthSessionCoroutine(model, entity.id.toInt(), null))
                    }
                } else {
                    task.exception?.let { activity.handleSyncFailure(it) }
                }
            }
            1 -> {
                if (task.isSuccessful) {
                    DashboardActivity.hideSettingsProgress(activity)

                    if (task.exception == null) {
                        Log.i(AlertMessageDialog.TAG, "documentId: ${reference.id}")

                        val model = activity.authViewModel
                        model.viewModelScope.launch(block = FetchByIndexTask(model, entity.id.toInt(), null))

                        activity.sessionManager.setLastSyncTime(System.currentTimeMillis())
                        activity.updateElapsedMinutes()
                        // update changes only the sync field, leaves the document's other fields
                        // as they are, and fails if the document does not exist.
                        reference.update(
                            mapOf(
                                "sync" to true
                            )
                        )
                    }
                }
            }
            else -> {
                if (task.isSuccessful) {
                    DashboardActivity.hideSettingsProgress(activity)
                    // Nullable cast: a null result skips the loop rather than throwing.
                    val querySnapshot = task.result as QuerySnapshot?

                    querySnapshot?.iterator()?.forEach { document ->
                        val userDoc = reference.collection("AuthPasswords").document(document.id)
                        // Merge writes only the entity's fields and keeps the stored document's
                        // other fields; each write reports to ViewModelOwner in mode 1.
                        userDoc.set(entity, SetOptions.merge()).addOnCompleteListener(ViewModelOwner(entity, activity, 1))
                    }
                }
            }
        }
    }
}
