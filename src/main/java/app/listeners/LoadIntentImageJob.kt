package app.listeners

import android.content.Intent
import app.ads.ImageSaver
import app.ui.binding.ProfileFormBinding
import com.dalveria.security.authentication.general.ImageUtil
import com.dalveria.security.authentication.views.activities.AddManuallyActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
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
        .into(binding<ProfileFormBinding>().avatarImage)
}
