package app.home

import android.util.Log
import com.dalveria.security.authentication.general.AlertMessageDialog
import com.dalveria.security.authentication.viewmodels.repositories.DataRepository
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import app.listeners.AuthCompleteListener

/**
 * Returns at once when there are no accounts. Otherwise each account is written under AuthPasswords,
 * over its earlier copy (the document with its id) or else into a new auto-ID document.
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
            val passwords =
                userId?.let { fragment.firestoreLazy.value.collection("account").document(it) }
                    ?.collection("AuthPasswords")
            passwords?.whereEqualTo("id", passwordElement.id)?.limit(1)?.get()?.addOnSuccessListener { found ->
                val ref = found.documents.firstOrNull()?.reference ?: passwords.document()
                ref.set(passwordElement)?.addOnCompleteListener(AuthCompleteListener(ref, passwordElement, fragment))
            }
        } catch (e: Exception) {
            Log.i(AlertMessageDialog.TAG, "needSyncPassword: " + e.message)
        }
    }
}
