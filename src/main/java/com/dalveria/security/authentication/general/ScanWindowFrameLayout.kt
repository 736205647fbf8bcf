package com.dalveria.security.authentication.general

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ScanWindowFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes the same spec for both dimensions, so the layout is always measured as a square.
        if (widthMeasureSpec > heightMeasureSpec) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }
}
