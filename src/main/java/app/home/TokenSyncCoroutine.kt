package app.home

import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.google.firebase.appcheck.internal.b_2
import androidx.lifecycle.viewModelScope
import app.auth.tasks.AuthInitCoroutine
import app.listeners.AuthCompleteListener
import kotlinx.coroutines.launch

/**
 * With no local tokens, resets preferences and re-initialises auth. Otherwise uploads each token
 * under the user's account.
 */
suspend fun syncTokens(fragment: SettingsFragment) {
    val tokenList = (fragment.prefsLazy.value as DataRepository).authDao.getAll()
    if (tokenList.isEmpty()) {
        // Reset the preferences but keep the password, screenshot and theme settings
        val password = fragment.sessionManager.getPassword()
        val screenshot = fragment.sessionManager.prefs.getBoolean("screenshot", true)
        val theme = fragment.sessionManager.prefs.getBoolean("theme", false)
        fragment.sessionManager.prefs.edit().clear().apply()
        // With no stored password, only the password settings are not restored.
        if (password != null) {
            fragment.sessionManager.setFirstTime(false)
            fragment.sessionManager.setPassword(password)
            fragment.sessionManager.setPasswordEnabled(true)
            fragment.sessionManager.markOnboardingDone()
        }

        fragment.sessionManager.prefs.edit().putBoolean("screenshot", screenshot).apply()
        fragment.sessionManager.prefs.edit().putBoolean("theme", theme).apply()

        fragment.activity?.runOnUiThread(SettingsUiRunnable(fragment, 1))
        val authViewModel: AuthViewModel = fragment.authViewModel
        authViewModel.viewModelScope.launch(block = AuthInitCoroutine(authViewModel))
        return
    }

    val localTokenList = (fragment.prefsLazy.value as DataRepository).authDao.getAll()
    for (authToken in localTokenList) {
        // Without a user id the ref is null and that token is skipped. A token uploaded before goes
        // back into its document; only a new one gets a new auto-ID document.
        val userId = fragment.sessionManager.getUserId()
        val accountRef = userId?.let { fragment.firestoreLazy.value.collection("account").document(it) }
        val ref = accountRef?.collection("AuthToken")?.let { tokens -> authToken.documentAuthId?.let { tokens.document(it) } ?: tokens.document() }
        if (ref != null) {
            val setAuthToken = ref.set(authToken)
            setAuthToken?.addOnCompleteListener(AuthCompleteListener(fragment, ref, authToken, 1))?.addOnFailureListener(b_2(fragment, 6))
        }
    }
}
