package app.listeners

import android.content.Intent
import android.view.View
import app.ui.binding.SpinnerFormBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.getTextOrEmpty
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.models.AddGuideModel
import com.dalveria.security.authentication.views.activities.AddGuideActivity

/**
 * Any mode other than 0, 1 or 2 clears the chosen image.
 */
class AddGuideClickListener(private val activity: AddGuideActivity, private val mode: Int) :
    View.OnClickListener {
    companion object {
        private const val DEFAULT_VALUE = 0 // Closes the screen
        private const val OPEN_IMAGE_PICKER = 1 // Open the image picker
        private const val OPEN_ADD_GUIDE_SCREEN = 2 // Save the guide to Firestore
    }

    override fun onClick(v: View?) {
        when (mode) {
            DEFAULT_VALUE -> {
                activity.finish() // Close the activity
            }

            OPEN_IMAGE_PICKER -> {
                // Let the user pick an image
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*" // Set to accept only image files
                activity.pickerLauncher.launch(intent) // Launch the picker for result
            }

            OPEN_ADD_GUIDE_SCREEN -> {
                val binding = activity.binding as SpinnerFormBinding
                // Read the text of both input fields
                val addIOS = binding.secondInput.getTextOrEmpty()
                val addAndroid = binding.firstInput.getTextOrEmpty()

                // Both fields must be filled
                if (addIOS.isNotEmpty() && addAndroid.isNotEmpty()) {
                    // Create a new model with the guide info
                    val guideModel = AddGuideModel(
                        description = addIOS,
                        title = addAndroid,
                        type = activity.selectedSource
                    )
                    activity.firestore.collection("guide")
                        .document()
                        .set(guideModel)
                        .addOnCompleteListener(FirebaseCompleteListener(activity, 0))
                        .addOnFailureListener(com.google.firebase.appcheck.internal.b_2(activity, 2))
                } else {
                    // Both fields are flagged, even when only one of them is empty.
                    showError(binding.secondInput, activity.getString(R.string.required_field))
                    showError(binding.firstInput, activity.getString(R.string.required_field))
                }
            }

            else -> {
                val binding = activity.binding as SpinnerFormBinding
                // Remove the selected image
                activity.imageUri = null // Set image URI to null
                // Resource id 0 removes the drawable. The picked URI is already cleared, so the
                // preview and the state stay in step.
                binding.bottomImage.setImageResource(0) // Clear the image view
            }
        }
    }
}
