package tasks

import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands the minutes since the last sync to the view model (as SettingsFragment does). */
class ElapsedMinutesTask(
    private val viewModel: AuthViewModel,
    private val minutes: Long,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateSyncTimestamp(minutes)
    }
}
