/*
 * Handles the completion of Firestore tasks and, based on a type code fixed at construction,
 * finishes one of three flows. Type 0 completes a pending sign-in from WelcomeActivity by
 * recording the session and routing on to the PIN or dashboard screen. Type 1 finishes an
 * AuthToken upload from SettingsFragment, then wipes local settings and data while keeping a few
 * preferences. Any other type marks an AccountEntity as synced. The untyped primary and secondary
 * fields hold the screen and the payload, and each branch casts them to the types it expects, so a
 * mismatched type and payload throws ClassCastException.
 */
package app.listeners

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.dalveria.security.authentication.db.SessionManager
import com.dalveria.security.authentication.general.AlertMessageDialog
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.viewmodels.viewmodel.AuthViewModel
import com.dalveria.security.authentication.views.activities.AuthenticationActivity
import com.dalveria.security.authentication.views.activities.DashboardActivity
import com.dalveria.security.authentication.views.activities.WelcomeActivity
import com.dalveria.security.authentication.views.fragments.SettingsFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import app.ui.binding.PreferencesBinding
import app.home.SettingsUiRunnable
import java.io.Serializable
import kotlinx.coroutines.launch
import viewmodel.ClearLocalDataCoroutine
import viewmodel.SetAccountSyncedCoroutine
import viewmodel.SetTokenDocumentIdCoroutine

/**
 * onComplete casts primary and secondary according to type: an activity and a user id for 0, a
 * fragment and an AuthToken for 1, and an account and a fragment otherwise.
 */
class AuthCompleteListener<T> private constructor(
    private val type: Int,
    private val reference: DocumentReference,
    private val primary: Any,
    private val secondary: Any
) : OnCompleteListener<T> {

    /**
     * Always produces type 2, so the else branch runs with the account as primary and the fragment
     * as secondary.
     */
    constructor(reference: DocumentReference, account: AccountEntity, fragment: SettingsFragment) :
        this(2, reference, account, fragment)

    /**
     * The caller picks the type, and secondary must match what that branch casts it to, for
     * example a String user id with type 0.
     */
    constructor(primary: Any, reference: DocumentReference, secondary: Serializable, type: Int) :
        this(type, reference, primary, secondary)

    override fun onComplete(task: Task<T>) {
        val second = secondary
        val first = primary
        val document = reference
        when (type) {
            0 -> {
                val activity = first as WelcomeActivity
                val userId = second as String
                // Nothing happens unless the activity is still waiting on sign-in, and a failed
                // task leaves the session untouched.
                if (activity.signInPending && task.isSuccessful) {
                    val manager: SessionManager = activity.sessionManager
                    val id = document.id
                    // The user is set to the document id here and then overwritten by userId a few
                    // lines below, so userId is the value that remains.
                    manager.setUser(id)
                    activity.sessionManager.setLoggedIn(true)
                    activity.sessionManager.setSyncEnabled(true)
                    activity.sessionManager.setLastSyncTime(System.currentTimeMillis())
                    activity.sessionManager.setUser(userId)
                    val name = activity.userName
                    if (name != null) {
                        activity.sessionManager.setUserName(name)
                    }
                    // A session with PIN view enabled goes through AuthenticationActivity first,
                    // and navigateAndFinish closes the welcome screen in both cases.
                    if (activity.sessionManager.isPinView()) {
                        activity.navigateAndFinish(AuthenticationActivity::class.java)
                    } else {
                        activity.navigateAndFinish(DashboardActivity::class.java)
                    }
                }
            }
            // The progress indicator is hidden only inside this check, so a failed task leaves it
            // visible.
            1 -> if (task.isSuccessful) {
                val fragment = first as SettingsFragment
                (fragment.binding as PreferencesBinding).syncProgress.hide()
                if (task.exception == null) {
                    Log.i(AlertMessageDialog.TAG, "documentId: " + document.id)
                    val token = second as AuthToken
                    val id = token.id
                    val model: AuthViewModel = fragment.authViewModel
                    val documentId = document.id
                    // Stores the Firestore document id against the local token by launching a
                    // coroutine in the view model's scope.
                    model.viewModelScope.launch(block = SetTokenDocumentIdCoroutine(model, id, documentId))
                    // Marks the remote document as synced.
                    document.update(mapOf("sync" to true))
                    // Clears the stored settings but keeps the PIN, screenshot and theme choices.
                    val pin = fragment.sessionManager.getPin()
                    val screenshot = fragment.sessionManager.prefs.getBoolean("screenshot", true)
                    val theme = fragment.sessionManager.prefs.getBoolean("theme", false)
                    // clear removes every key, including the login and guest flags, which is why
                    // the PIN state is rebuilt afterwards.
                    fragment.sessionManager.prefs.edit().clear().apply()
                    // The PIN settings are restored only when a PIN was stored; screenshot and
                    // theme always are.
                    if (pin != null) {
                        // When a PIN existed, the user is left logged out as a guest with PIN mode
                        // re-enabled after the wipe.
                        fragment.sessionManager.setLoggedIn(false)
                        fragment.sessionManager.setPin(pin)
                        fragment.sessionManager.setGuest(true)
                        fragment.sessionManager.enablePin()
                    }
                    fragment.sessionManager.prefs.edit().putBoolean("screenshot", screenshot).apply()
                    fragment.sessionManager.prefs.edit().putBoolean("theme", theme).apply()
                    val clearModel: AuthViewModel = fragment.authViewModel
                    // Starts clearing the local data through the view model, then refreshes the
                    // settings screen on the UI thread.
                    clearModel.viewModelScope.launch(block = ClearLocalDataCoroutine(clearModel))
                    val hostActivity = fragment.activity
                    // If the fragment is no longer attached, activity is null and the UI update is
                    // skipped.
                    hostActivity?.runOnUiThread(SettingsUiRunnable(fragment, 2))
                    // Also records the document id on the in-memory token object.
                    token.documentAuthId = document.id
                }
            }
            else -> if (task.isSuccessful && task.exception == null) {
                Log.i(AlertMessageDialog.TAG, "documentId: " + document.id)
                val id = (first as AccountEntity).id
                val model: AuthViewModel = (second as SettingsFragment).authViewModel
                // Flags the local account as synced, then sets sync on the remote document, and
                // neither step waits for the other.
                model.viewModelScope.launch(block = SetAccountSyncedCoroutine(model, id.toInt()))
                document.update(mapOf("sync" to true))
            }
        }
    }
}
