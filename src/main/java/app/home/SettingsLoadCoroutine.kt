/*
 * Runs FetchAuthDataCoroutine in the caller's scope and waits for it to finish, then starts token
 * sync in a separate IO scope without waiting for it.
 */
package app.home

import com.dalveria.security.authentication.views.fragments.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun loadSettings(coroutineScope: CoroutineScope, fragment: SettingsFragment) {
    val deferred = coroutineScope.async(block = FetchAuthDataCoroutine(fragment))

    deferred.await()

    synchronized(fragment) {
        CoroutineScope(Dispatchers.IO).launch { syncTokens(fragment) }
    }
}
