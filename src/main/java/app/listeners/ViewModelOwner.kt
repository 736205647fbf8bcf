package app.listeners

import androidx.lifecycle.viewModelScope
import app.auth.tasks.AuthSessionCoroutine
import app.auth.tasks.FetchItemTask
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

/**
 * Completion of a cloud write for one vault entry. Mode 0 follows the delete of the entry's cloud
 * copy: the soft-deleted local row goes too. Any other mode follows the merge of an edited entry
 * into its cloud copy: the row is marked as uploaded (isUpdate = 1). A failed write changes nothing,
 * so the next sync tries again.
 */
class ViewModelOwner(
    private val entity: AccountEntity,
    private val activity: DashboardActivity,
    private val mode: Int
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            val model = activity.authViewModel
            when (mode) {
                0 -> model.viewModelScope.launch(block = AuthSessionCoroutine(model, entity.id.toInt(), null))
                else -> model.viewModelScope.launch(block = FetchItemTask(model, entity.id.toInt(), null))
            }
        }
    }
}
