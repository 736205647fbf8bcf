/*
 * Drives the steps that follow email sign-in by reacting to chained task results, chosen by page.
 * Page 1 takes the AuthResult and requests the user's account document with a page 2 listener.
 * Page 2 stores that user's id and email in sessionManager and then queries the document's
 * AuthToken collection. Page 0 saves each returned account locally. Each branch casts task.result
 * to the type its task yields, so page must match the task the listener is attached to. When there
 * is nothing more to load, navigateNext moves the screen on.
 */
package app.listeners

import androidx.lifecycle.viewModelScope
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.models.SignUpModel
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.views.activities.LoginActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import app.ui.binding.DetailBinding
import kotlinx.coroutines.launch

class LoginCompleteListener<T>(private val activity: LoginActivity, private val page: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (page) {
            // A failed task does nothing in this branch.
            0 -> if (task.isSuccessful) {
                // With no documents there is nothing to restore, so the flow moves straight on.
                if ((task.result as QuerySnapshot).documents.isEmpty()) {
                    activity.navigateNext()
                } else {
                    // Each account is saved in its own viewModelScope coroutine. navigateNext is
                    // called without waiting for those saves to finish.
                    for (snapshot in (task.result as QuerySnapshot).documents) {
                        // A null result from toObject is skipped.
                        val account =
                            snapshot.toObject(AccountEntity::class.java)
                        account?.let {
                            val viewModel = (activity.accountViewmodelLazy).value
                            viewModel.viewModelScope.launch {
                                viewModel.insertAccount(it)
                            }
                        }
                    }
                    activity.navigateNext()
                }
            }
            // The sign-in result is handled in fetchAccountAfterLogin, which also runs when
            // sign-in failed.
            1 -> fetchAccountAfterLogin(task)
            else -> if (task.isSuccessful) {
                // If no account document exists for the user, nothing is saved and the flow goes
                // straight to navigateNext.
                if ((task.result as DocumentSnapshot).exists()) {
                    val user = (task.result as DocumentSnapshot).toObject(SignUpModel::class.java)
                    user?.let {
                        user.id = user.id
                        val createdAt = user.timestamp.toString()
                        // Each value is saved only when it is non-null, so a null id skips
                        // saveUserId.
                        user.id?.let { id -> activity.sessionManager.saveUserId(id) }
                        user.email?.let { email -> activity.sessionManager.saveEmail(email) }

                        synchronized(activity) {
                            activity.showStatus(
                                R.raw.cloud,
                                activity.getString(R.string.fetching_accounts),
                                "cloud.json"
                            )

                            // The id is read back from sessionManager instead of being taken from
                            // user, so the token query below runs only when getUserId returns
                            // non-null.
                            val userId = activity.sessionManager.getUserId()
                            if (userId != null) {
                                val userDocRef = activity.firestore.collection("account").document(userId)
                                // Tokens are read from account/<userId>/AuthToken. A failure goes
                                // to AccountFailureListener page 0, which calls fetchAuthPasswords
                                // on this activity.
                                userDocRef.collection("AuthToken").get()
                                    .addOnCompleteListener(
                                        AccountCompleteListener(
                                            4,
                                            activity,
                                            userDocRef
                                        )
                                    )
                                    .addOnFailureListener(
                                        AccountFailureListener(
                                            activity,
                                            userDocRef,
                                            page = 0
                                        )
                                    )
                            }
                        }
                    }
                } else {
                    activity.navigateNext()
                }
            }
        }
    }

    /**
     * Handles the page 1 sign-in result. On success with a uid it loads account/<uid> with page 2
     * listeners. On failure it hides rightFrame and shows the error. A successful result with no
     * user or uid does nothing further.
     */
    private fun fetchAccountAfterLogin(task: Task<T>) {
        val activity = activity

        if (task.isSuccessful) {
            (task.result as AuthResult).user?.uid?.let { userId ->
                synchronized(activity) {
                    val message = activity.getString(R.string.please_wait)
                    activity.showStatus(
                        2131165945,
                        message,
                        "loginloading.json"
                    )
                    val firestore =
                        activity.firestore


                    // SignInFailureListener page 2 calls navigateNext, so the flow still continues
                    // if this document read fails.
                    firestore.collection("account").document(userId)
                        .get()
                        .addOnCompleteListener(
                            LoginCompleteListener(
                                activity,
                                page = 2
                            )
                        )
                        .addOnFailureListener(
                            SignInFailureListener(activity, page = 2)
                        )
                }
            }
        } else {
            hide((activity.binding as DetailBinding).rightFrame)

            // UiRunnable code 0 shows the message of task.exception as a toast on the UI thread.
            activity.runOnUiThread(UiRunnable(0, activity, task.exception))
        }
    }

}
