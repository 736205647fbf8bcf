package app.home

import android.util.Log
import com.dalveria.security.authentication.general.AlertMessageDialog
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import app.listeners.AuthCompleteListener

/**
 * Returns at once when there are no accounts. Otherwise each account is written to a new auto-ID
 * document under AuthPasswords.
 */
suspend fun syncPasswords(fragment: SettingsFragment) {
    val passwordElements = (fragment.prefsLazy.value as DataRepository).authDao.getAccounts()

    if (passwordElements.isEmpty()) {
        return
    }

    val passwordList = (fragment.prefsLazy.value as DataRepository).authDao.getAccounts()

    for (passwordElement in passwordList) {
        // If one account throws, it is logged and the loop goes on with the next.
        try {
            val userId = fragment.sessionManager.getUserId()
            val ref =
                userId?.let { fragment.firestoreLazy.value.collection("account").document(it) }
                    ?.collection("AuthPasswords")?.document()
            if (ref != null) {
                ref.set(passwordElement)?.addOnCompleteListener(AuthCompleteListener(ref, passwordElement, fragment))
            }
        } catch (e: Exception) {
            Log.i(AlertMessageDialog.TAG, "needSyncPassword: " + e.message)
        }
    }
}
