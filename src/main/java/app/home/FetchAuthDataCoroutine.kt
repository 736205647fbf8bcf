package app.home

import com.dalveria.security.authentication.views.fragments.SettingsFragment
import kotlinx.coroutines.CoroutineScope

/**
 * First step of the log-out upload (loadSettings, which awaits it before syncTokens clears the
 * local data): shows the sync animation and backs the password entries up with syncPasswords.
 */
class FetchAuthDataCoroutine(private val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.activity?.runOnUiThread(SettingsUiRunnable(fragment, 0))
        syncPasswords(fragment)
    }
}
