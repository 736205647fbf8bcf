/*
 * Handles the two completions of adding a guide detail: first the task that fetches the uploaded
 * image's download URL, then the Firestore write that stores the detail. The ADD_DETAILS branch
 * reads the activity's form and builds an AddGuideDetailsModel. It then registers a new instance
 * of this class with FINISH on the write, so one class serves both steps, in that order. The
 * FINISH branch reacts only to a successful write and ends with a toast. Both branches skip
 * unsuccessful tasks.
 */
package app.listeners

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Window
import app.ui.binding.EditFormBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.general.getTextOrEmpty
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.models.AddGuideDetailsModel
import com.dalveria.security.authentication.views.activities.AddGuideDetailsActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class AddGuideCompleteListener<T> (
    private val activity: AddGuideDetailsActivity,
    private val action: Int
) : OnCompleteListener<T> {

    /**
     * The action codes are private, so callers pass the raw numbers; the upload click passes 0,
     * which selects ADD_DETAILS here.
     */
    private companion object {
        const val ADD_DETAILS = 0
        const val FINISH = 1
    }

    override fun onComplete(task: Task<T>) {
        with(activity) {
            when (action) {
                ADD_DETAILS -> {
                    if (task.isSuccessful) {
                        val binding = binding as EditFormBinding
                        val props = binding.phoneInput.getTextOrEmpty()
                        val name = binding.nameInput.getTextOrEmpty()
                        // The emailInput field feeds the step count, so it must hold a whole
                        // number such as "3". Any other text makes toInt throw before anything is
                        // written.
                        val age = binding.emailInput.getTextOrEmpty().toInt()
                        // On success the download-URL task yields a Uri, and its string form is
                        // stored as the image.
                        val url = (task.result as Uri).toString()

                        // The form maps unevenly: nameInput becomes the title, phoneInput the
                        // description and emailInput the steps.
                        val detailsModel = AddGuideDetailsModel(
                            steps = age,
                            title = name,
                            description = props,
                            image = url
                        )

                        // Details live in a subcollection under the current guide, and document()
                        // with no id creates a new auto-id document on each call. If guideId is
                        // null, nothing is written and no toast follows.
                        AppConstants.guideId?.let {
                            firestore
                                .collection("guide")
                                .document(it)
                                .collection("details")
                                .document()
                                .set(detailsModel)
                                .addOnCompleteListener(AddGuideCompleteListener(this@with, FINISH))
                                .addOnFailureListener(
                                    AddGuideDetailsFailureListener(
                                        this@with,
                                        ADD_DETAILS
                                    )
                                )
                        }
                    }
                }

                else -> {
                    if (task.isSuccessful) {
                        val dialog = Dialog(this@with)
                        try {
                            // An exception here is printed, and the steps below still run.
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.setContentView(R.layout.onboard_dialog)

                        dialog.dismiss()
                        showToastFromActivity("Successfully Added", this@with)
                    }
                }
            }
        }
    }

}
