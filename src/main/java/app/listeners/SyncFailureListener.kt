package app.listeners

import androidx.lifecycle.viewModelScope
import app.auth.tasks.AuthExpiryCoroutine
import app.auth.tasks.DeleteRecordTask
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

/**
 * The end of one cloud write for a token. Kind 0 (its remote copy deleted): the removed token is
 * then deleted here too. Any other kind (its remote copy merged): no edit is pending any more.
 * A failed write is reported and the local row is left for the next sync.
 */
class SyncFailureListener(
    private val token: AuthToken,
    private val activity: DashboardActivity,
    private val kind: Int
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (!task.isSuccessful) {
            task.exception?.let { activity.handleSyncFailure(it) }
            return
        }
        val model = activity.authViewModel
        when (kind) {
            0 -> model.viewModelScope.launch(block = AuthExpiryCoroutine(model, token.id))
            else -> model.viewModelScope.launch { DeleteRecordTask(model, token.id).run() }
        }
    }
}
