/*
 * Drives the welcome screen's sign-in flow through Firebase task completions, with mode selecting
 * the step. Mode 0 takes the auth result, stores the user's email and queries the account
 * collection for a matching document, chaining mode 2 and its failure listener. Mode 2 saves new
 * user data when nothing matches, or otherwise records the session and loads the account's
 * AuthToken documents. Mode 1 converts fetched documents into AccountEntity rows, saves them and
 * moves on. Each step does nothing unless the activity is resumed.
 */
package app.listeners

import app.ui.binding.WelcomeBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.models.SignUpModel
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.room.entities.AccountEntityImp
import com.dalveria.security.authentication.views.activities.WelcomeActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.firestore.QuerySnapshot

class WelcomeLoginCompleteListener<T>(private val activity: WelcomeActivity, private val mode: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (mode) {
            0 -> {
                if (activity.isResumed && task.isSuccessful) {
                    val user = (task.result as AuthResult).user
                    // userName receives the account email and is the value the following query
                    // matches; userEmail is set to the current time in milliseconds as a string.
                    activity.userName = user?.email
                    activity.userEmail = System.currentTimeMillis().toString()
                    // The resumed state is checked again before touching the progress bar and
                    // starting the query.
                    if (activity.isResumed) {
                        (activity.binding as WelcomeBinding).progressBar.show()
                        // limit(1) means the mode 2 step sees at most one document.
                        activity.firestore.collection("account").whereEqualTo("email", activity.userName).limit(1).get()
                            .addOnCompleteListener(WelcomeLoginCompleteListener(activity, 2))
                            .addOnFailureListener(WelcomeFailureListener(activity, 2))
                    }
                }
            }

            1 -> {
                if (activity.isResumed && task.isSuccessful) {
                    // An empty result skips saving and moves straight to the next screen.
                    if ((task.result as QuerySnapshot).documents.isEmpty()) {
                        activity.navigateNext()
                    } else {
                        // Shows the number of fetched documents in a toast before saving them.
                        showToastFromActivity((task.result as QuerySnapshot).documents.size.toString(), activity)
                        for (document in (task.result as QuerySnapshot).documents) {
                            val entityImp = document.toObject(AccountEntityImp::class.java)
                            val entity: AccountEntity? = entityImp?.let {
                                // A null id makes the let yield null, so that document is skipped;
                                // the id goes through toInt() before widening back to Long.
                                AccountEntity(
                                    id = it.id?.toInt()?.toLong() ?: return@let null,
                                    username = it.username,
                                    firstName = it.firstName,
                                    lastName = it.lastName,
                                    sex = it.sex,
                                    birthDate = it.birthDate,
                                    occupation = it.occupation,
                                    company = it.company,
                                    department = it.department,
                                    jobTitle = it.jobTitle,
                                    address = it.address,
                                    homePhone = it.homePhone,
                                    cellPhone = it.cellPhone,
                                    cardNumber = it.cardNumber,
                                    cardType = it.cardType,
                                    expireMonth = it.expireMonth,
                                    pin = it.pin,
                                    postalCode = it.postalCode,
                                    profileLink = it.profileLink,
                                    categoryType = it.categoryType,
                                    categoryId = it.categoryId,
                                    favValue = it.favValue,
                                    email = it.email,
                                    password = it.password,
                                    description = it.description,
                                    isSync = it.isSync,
                                    isUpdate = it.isUpdate,
                                    isDelete = it.isDelete
                                )
                            }
                            if (entity != null) {
                                activity.authViewModel.saveAccount(entity)
                            }
                        }
                        // Moves on once, after every document has been handed to saveAccount.
                        activity.navigateNext()
                    }
                } else if (activity.isResumed) {
                    showToastFromActivity("Failed to fetch passwords", activity)
                }
            }

            else -> {
                if (activity.isResumed && task.isSuccessful) {
                    // No account with this email: the user is treated as new and their data is
                    // saved.
                    if ((task.result as QuerySnapshot).isEmpty) {
                        activity.saveUserData()
                    } else {
                        if ((task.result as QuerySnapshot).documents.isNotEmpty()) {
                            for (document in (task.result as QuerySnapshot).documents) {
                                val model = document.toObject(SignUpModel::class.java)
                                // The document id replaces the model's id and is stored as the
                                // session user id.
                                model?.id = document.id

                                model?.id?.let { id ->
                                    activity.sessionManager.setUserId(id)
                                }
                            }
                            // The session is marked logged in and registered, and the sync time is
                            // stamped, before the token load starts.
                            activity.sessionManager.setLoggedIn(true)
                            activity.sessionManager.setRegistered(true)
                            activity.sessionManager.setLastSyncTime(System.currentTimeMillis())

                            activity.userName?.let { it1 ->
                                activity.sessionManager.setUserEmail(
                                    it1
                                )
                            }
                            // Runs under the activity's monitor, which excludes other code that
                            // synchronizes on the same activity.
                            synchronized(activity) {
                                if (activity.isResumed) {
                                    val message = activity.getString(R.string.loading_your_saved_passwords)
                                    activity.showLoadingMessage(R.drawable.show, message)
                                    // Load the saved tokens of this account
                                    val userId = activity.sessionManager.getUserId()

                                    // A missing user id skips the token load and leaves the
                                    // loading message shown.
                                    if (userId != null) {
                                        val userDocument = activity.firestore.collection("account").document(userId)
                                        // Tokens are read from the AuthToken subcollection of the
                                        // account document; AccountCompleteListener in mode 6
                                        // takes the result and AccountFailureListener in mode 1
                                        // takes any failure.
                                        userDocument.collection("AuthToken")
                                            .get()
                                            .addOnCompleteListener(AccountCompleteListener(6, activity, userDocument))
                                            .addOnFailureListener(AccountFailureListener(activity,
                                                userDocument, 1))
                                    }
                                }
                            }

                        } else {
                            // A non-empty snapshot without documents also falls back to saving
                            // user data.
                            activity.saveUserData()
                        }
                    }
                }
            }
        }
    }

}
