package app.listeners

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton

class KeyboardLayoutListener (
    private val layout: LinearLayout,
    private val button: MaterialButton
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect = Rect()
        layout.getWindowVisibleDisplayFrame(rect)
        val screenHeight = layout.rootView.height
        // The space between the bottom of the visible frame and the root view's height is taken as
        // the keyboard height.
        val keypadHeight = screenHeight - rect.bottom

        // The keyboard counts as shown only if it covers more than 15% of the root height. For a
        // 2000 px root, gaps of 300 px or less leave the button in place.
        if (keypadHeight > screenHeight * 0.15) {
            // Keyboard is shown, move the button up
            button.translationY = -keypadHeight.toFloat()
        } else {
            // Keyboard is hidden, move the button back to its original position
            button.translationY = 0F
        }
    }

}
