// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, not served by any registry here):
// the image view the full-screen guide image is shown in. An ImageView is enough for what the app calls.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr)
