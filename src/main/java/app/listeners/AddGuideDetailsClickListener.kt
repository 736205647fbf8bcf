/*
 * Drives the add-guide-detail screen with one click action per instance: closing the screen,
 * opening an image picker, sending the form, or clearing the chosen image. Sending validates the
 * form, uploads the picked image to Firebase Storage under guideDetails/, and hands the
 * download-URL task to AddGuideCompleteListener with action 0, which writes the Firestore
 * document. The activity's imageUri field is the state shared by sending and clearing.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.ui.binding.EditFormBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.getTextOrEmpty
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.views.activities.AddGuideDetailsActivity

class AddGuideDetailsClickListener (
    private val activity: AddGuideDetailsActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * Any action other than these three clears the chosen image and empties the preview.
     */
    private companion object {
        const val FINISH = 0
        const val PICK_IMAGE = 1
        const val SEND_DATA = 2
    }

    override fun onClick(v: View) {
        with(activity) {
            when (action) {
                FINISH -> finish()

                PICK_IMAGE -> {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    pickerLauncher.launch(intent)
                }

                SEND_DATA -> {
                    val binding = (binding as EditFormBinding)
                    // An image and all three fields are required. If anything is missing, every
                    // field is marked whichever was empty, and the toast names the image even when
                    // only text is missing.
                    if (imageUri == null || binding.emailInput.getTextOrEmpty().isEmpty() || binding.phoneInput.getTextOrEmpty()
                            .isEmpty() || binding.nameInput.getTextOrEmpty().isEmpty()
                    ) {
                        binding.phoneInput.showError(this@with.getString(R.string.writing_failure))
                        binding.nameInput.showError(this@with.getString(R.string.writing_failure))
                        binding.emailInput.showError(this@with.getString(R.string.writing_failure))
                        showToastFromActivity("Select Image First!", this@with)
                        return@with
                    }

                    imageUri?.let { uri ->
                        val reference = storage.reference

                        // Use the provider's display name for content URIs, otherwise the last path segment
                        var fileName: String? = null
                        // nameResolved separates a row that gave a display name from a failed or
                        // empty query, so only the latter falls back to the path.
                        var nameResolved = false
                        if (uri.scheme == "content") {
                            contentResolver.query(uri, null, null, null, null).use { cursor ->
                                if (cursor != null && cursor.moveToFirst()) {
                                    // _display_name is the column content providers use for a
                                    // file's shown name.
                                    fileName = cursor.getString(cursor.getColumnIndex("_display_name"))
                                    nameResolved = true
                                }
                            }
                        }
                        if (!nameResolved) {
                            // The substring starts at the last '/', so the slash is kept: a path
                            // "/docs/pic.jpg" gives "/pic.jpg".
                            fileName = uri.path?.substring(
                                uri.path?.lastIndexOf(
                                    '/'
                                ) ?: -1
                            )
                        }

                        val ref = reference.child("guideDetails/" + fileName)
                        // The URL is requested once the upload completes, whether or not it
                        // succeeded. The failure listener, given action 1, is attached to the
                        // upload task itself.
                        ref.putFile(uri).addOnCompleteListener {
                            ref.downloadUrl.addOnCompleteListener(
                                AddGuideCompleteListener(
                                    this@with,
                                    0
                                )
                            )
                        }.addOnFailureListener(
                            AddGuideDetailsFailureListener(
                                this@with,
                                1
                            )
                        )
                    }
                }

                else -> {
                    imageUri = null
                    (binding as EditFormBinding).badgeImage.setImageResource(0)
                }
            }
        }
    }

}
