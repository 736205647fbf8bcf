package com.dalveria.security.authentication.general

import android.content.Context

/**
 * Holds the context whose files directory and content resolver app.ads.ImageSaver uses to copy a
 * picked image into the app's storage.
 */
class ImageUtil(@JvmField val context: Context)
