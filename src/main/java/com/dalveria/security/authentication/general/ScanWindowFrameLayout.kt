package com.dalveria.security.authentication.general

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ScanWindowFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes the spec of the smaller size for both dimensions, so the layout is always measured
        // as a square.
        if (View.MeasureSpec.getSize(widthMeasureSpec) > View.MeasureSpec.getSize(heightMeasureSpec)) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }
}
