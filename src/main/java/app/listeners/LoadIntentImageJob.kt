package app.listeners

import android.content.Intent
import app.ads.ImageSaver
import app.ui.binding.ProfileFormBinding
import com.dalveria.security.authentication.general.ImageUtil
import com.dalveria.security.authentication.views.activities.AddManuallyActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/**
 * Resolves the image carried by [data] off the main thread, stores it as the icon and shows it.
 */
suspend fun AddManuallyActivity.loadIntentImage(data: Intent?) {
    iconUri =
        data?.data?.let {
            // Saving runs on Dispatchers.IO. A null intent or Uri skips it and sets iconUri to
            // null.
            withContext(
                Dispatchers.IO,
                ImageSaver(
                    imageUtil = ImageUtil(this),
                    selectedImageUri = it
                )
            )
        }
    // This runs after withContext returns, back on the caller's dispatcher, so the view is touched
    // there.
    Glide.with(this)
        .load(iconUri)
        .into(binding.avatarImage)
}

/**
 * The job AddManuallyActivity.onActivityResult launches on its lifecycle scope: loads the picked
 * image through [loadIntentImage].
 */
class LoadIntentImageJob(
    private val activity: AddManuallyActivity,
    private val data: Intent?,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadIntentImage(data)
    }
}
