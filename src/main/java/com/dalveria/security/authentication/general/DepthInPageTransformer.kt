package com.dalveria.security.authentication.general

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Page transition of the onboarding pager: the page leaving to the left slides away as usual, the
 * page coming from the right fades in and grows from three quarters of its size.
 */
class DepthInPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1f || position > 1f -> page.alpha = 0f
            position <= 0f -> {
                page.alpha = 1f
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
            }
            else -> {
                page.alpha = 1f - position
                page.translationX = page.width * -position
                val scale = 0.75f + 0.25f * (1f - abs(position))
                page.scaleX = scale
                page.scaleY = scale
            }
        }
    }
}
