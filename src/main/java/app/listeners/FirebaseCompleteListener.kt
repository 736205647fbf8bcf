/*
 * Handles completion of Firebase Tasks for several screens, using mode to pick the branch. Each
 * branch casts the BaseActivity to the activity type its mode expects, so a mismatched pair throws
 * ClassCastException. Each branch also casts task.result to the type its call returns:
 * QuerySnapshot, DocumentSnapshot or AuthResult. The guide branches map Firestore documents into
 * models, copy each document id into its model, fill the activity's lists and notify its adapter.
 * The fallback branch continues sign-up by writing an account document keyed by the new user's uid
 * and passing the next step to AccountCompleteListener and SignUpFailureListener.
 */
package app.listeners

import android.app.Activity
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.models.AddGuideDetailsModel
import com.dalveria.security.authentication.models.AddGuideModel
import com.dalveria.security.authentication.models.SignUpModel
import com.dalveria.security.authentication.views.activities.AddGuideActivity
import com.dalveria.security.authentication.views.activities.ChangeIconActivity
import com.dalveria.security.authentication.views.activities.ForgetPasswordActivity
import com.dalveria.security.authentication.views.activities.GuideActivity
import com.dalveria.security.authentication.views.activities.GuideDetailsActivity
import com.dalveria.security.authentication.views.activities.LogoutActivity
import com.dalveria.security.authentication.views.activities.SignUpActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import app.ui.binding.ImagePickerBinding
import app.ui.binding.InfoBinding
import app.ui.binding.ShimmerListBinding
import java.text.SimpleDateFormat

/**
 * T is not checked against mode. The casts of task.result inside each branch are what give it a
 * concrete type.
 */
class FirebaseCompleteListener<T>(private val activity: BaseActivity<*>, private val mode: Int) :
    OnCompleteListener<T> {
    companion object {
        private const val DEFAULT_VALUE = 0
        private const val CHANGE_ICON_ACTIVITY = 1
        private const val FORGET_ACTIVITY = 2
        private const val GUIDE_ACTIVITY = 3
        private const val GUIDE_DETAILS_ACTIVITY = 4
        private const val LOGOUT_ACTIVITY = 5
    }

    override fun onComplete(task: Task<T>) {
        when (mode) {
            // Only a successful write shows a toast. A failure does nothing here, because
            // AddGuideClickListener attaches a separate failure listener.
            DEFAULT_VALUE -> {
                val signUpActivity = activity as AddGuideActivity
                if (task.isSuccessful) {
                    showToastFromActivity("Successfully Added", signUpActivity)
                }
            }

            CHANGE_ICON_ACTIVITY -> {
                val signUpActivity = activity as ChangeIconActivity
                if (task.isSuccessful) {
                    showToastFromActivity("Icon Updated Successfully", signUpActivity)
                    // The result is set before finish, so the calling activity receives RESULT_OK.
                    signUpActivity.setResult(Activity.RESULT_OK)
                    signUpActivity.finish()
                }
            }

            FORGET_ACTIVITY -> {
                // On failure, this branch leaves the screen open with rightLayout still visible.
                val signUpActivity = activity as ForgetPasswordActivity
                if (task.isSuccessful) {
                    val binding = signUpActivity.binding as ImagePickerBinding
                    binding.rightLayout.hide()
                    signUpActivity.finish()
                }
            }

            GUIDE_ACTIVITY -> {
                val dashboardActivity = activity as GuideActivity
                val binding = dashboardActivity.binding as ShimmerListBinding
                // The shimmer is stopped and hidden before success is checked, so it ends on
                // failure as well.
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.hide()
                if (task.isSuccessful) {
                    val result = task.result as QuerySnapshot
                    // Map the documents to AddGuideModel instances, setting the document ID

                    val documents =
                        result.documents.mapNotNull { document ->
                            val addGuideModel = document.toObject(AddGuideModel::class.java)
                                ?.apply {
                                    id = document.id
                                }
                            // Set the document ID
                            addGuideModel // Return the modified model
                        }
                    // guideList is added to without being cleared first, while allGuides below is
                    // reset before it is filled.
                    dashboardActivity.guideList.addAll(documents)
                    // The full result is kept apart for the search to filter.
                    dashboardActivity.allGuides.clear()
                    dashboardActivity.allGuides.addAll(documents)
                    dashboardActivity.guideAdapter?.notifyDataSetChanged()
                    // With zero mapped documents, rightImage is shown and the list is hidden;
                    // otherwise the two are swapped.
                    if (dashboardActivity.guideList.isEmpty()) {
                        binding.rightImage.show()
                        binding.recyclerList.hide()
                    } else {
                        binding.rightImage.hide()
                        binding.recyclerList.show()
                    }
                } else {
                    // A failed query shows the same empty state as an empty result.
                    binding.rightImage.show()
                    binding.recyclerList.hide()
                }
            }

            GUIDE_DETAILS_ACTIVITY -> {
                val dashboardActivity = activity as GuideDetailsActivity

                if (task.isSuccessful) {
                    val result = task.result as QuerySnapshot
                    // The query runs again on every resume, so its result replaces the earlier steps.
                    (dashboardActivity.detailItems.value as ArrayList<AddGuideDetailsModel>).clear()

                    // Map the documents to AddGuideDetailsModel instances, setting the document ID
                    for (document in result.documents) {
                        // When toObject returns null, both ?.apply and ?.let skip that document.
                        document.toObject(AddGuideDetailsModel::class.java)
                            ?.apply {
                                id =
                                    document.id
                            }// Set the document ID
                            ?.let {
                                // detailItems.value must be non-null before results arrive, or
                                // the cast throws NullPointerException. The adapter is notified once,
                                // after the loop.
                                (dashboardActivity.detailItems.value as ArrayList<AddGuideDetailsModel>).add(
                                    it
                                )
                            }
                    }
                    // With a null adapter, the list is still filled but nothing is notified.
                    dashboardActivity.detailsAdapter?.notifyDataSetChanged()
                }
            }

            LOGOUT_ACTIVITY -> {
                val signupProfileActivity = activity as LogoutActivity

                if (task.isSuccessful) {
                    // Retrieve the DocumentSnapshot and convert it to SignUpModel
                    val document = task.result as DocumentSnapshot
                    // ddad is null when toObject returns null, and the label then falls back to
                    // N/A.
                    val ddad = document.toObject(SignUpModel::class.java)
                    val binding = signupProfileActivity.binding as InfoBinding
                    // SimpleDateFormat uses the default locale and time zone. A missing model or
                    // timestamp shows N/A.
                    binding.labelTwo.text =
                        ddad?.timestamp?.let { SimpleDateFormat("MM/dd/yyyy").format(it) }
                            ?: "N/A"
                }
            }

            else -> {
                // The fallback covers every mode above 5, and any other unlisted value.
                val signUpActivity = activity as SignUpActivity
                if (task.isSuccessful) {
                    // Get the user ID from the result
                    val userId = (task.result as AuthResult).user?.uid

                    if (userId != null) {
                        // The creation date is stored as the digit string of the current epoch
                        // milliseconds, not as a formatted date.
                        val creationDate = "${System.currentTimeMillis()}"

                        val signUpModel = SignUpModel(
                            signUpActivity.email,
                            creationDate,
                            id = userId
                        )
                        // The document id is the auth uid, so each user maps to one account
                        // document, and set replaces any existing content.
                        signUpActivity.firestore.collection("account")
                            .document(userId)
                            .set(signUpModel)
                            .addOnCompleteListener(
                                AccountCompleteListener(
                                    5,
                                    signUpActivity,
                                    userId
                                )
                            )
                            .addOnFailureListener(SignUpFailureListener(signUpActivity, 1))
                    }

                }
            }
        }
    }
}
