package app.ads

import android.net.Uri
import com.dalveria.security.authentication.general.ImageUtil
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend block app.listeners.LoadIntentImageJob runs on Dispatchers.IO: the compiled
 * [ImageSaver] body copying the picked image into the app's files, answering the new file's Uri.
 */
fun ImageSaver(imageUtil: ImageUtil, selectedImageUri: Uri): suspend CoroutineScope.() -> Uri? =
    { ImageSaver(imageUtil, selectedImageUri, null).invoke(this, null) as Uri? }
