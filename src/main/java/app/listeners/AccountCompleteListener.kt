package app.listeners

import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.views.activities.LoginActivity
import com.dalveria.security.authentication.views.activities.SignUpActivity
import com.dalveria.security.authentication.views.activities.WelcomeActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.QuerySnapshot

/**
 * Account completion steps (merged class; kind picks the step):
 * 4 (log-in) and 6 (Google sign-in): the account's AuthToken documents arrived; each is stored as a
 * local token (marked synced under its document id), then the saved passwords are loaded.
 * 5 (sign-up): the new account's document is written; the screen closes back to log-in.
 */
class AccountCompleteListener<T>(private val kind: Int, private val activity: Any, private val value: Any) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (kind) {
            5 -> {
                val signUpActivity = activity as SignUpActivity
                signUpActivity.binding.progress.hide()
                if (task.isSuccessful) {
                    showToastFromActivity("Account created, please log in", signUpActivity)
                    signUpActivity.finish()
                }
            }

            4 -> {
                val loginActivity = activity as LoginActivity
                if (task.isSuccessful) restoreTokens(task.result as QuerySnapshot, loginActivity.authViewModel::insert)
                loginActivity.fetchAuthPasswords(value as DocumentReference)
            }

            else -> {
                val welcomeActivity = activity as WelcomeActivity
                if (task.isSuccessful) restoreTokens(task.result as QuerySnapshot, welcomeActivity.authViewModel::insert)
                welcomeActivity.loadAuthPasswords(value as DocumentReference)
            }
        }
    }

    private fun restoreTokens(snapshot: QuerySnapshot, insert: (AuthToken) -> Unit) {
        for (document in snapshot.documents) {
            val token = document.toObject(AuthToken::class.java) ?: continue
            token.documentAuthId = document.id
            token.isSync = true
            insert(token)
        }
    }
}
