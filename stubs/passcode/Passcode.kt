// Stands for the passcode library's keypad items and listeners (com.nirigo.mobile.view.passcode, not served),
// under the package name the app uses: a key item (its value is what a tap enters), the blank item, the key
// listener PasscodeView calls, and the indicator's shake-animation listener.
package passcode

import android.view.animation.Animation
import com.nirigo.mobile.view.passcode.PasscodeIndicator

open class PasscodeItem(val value: String, val type: Int) {
    override fun toString(): String = value
}

/** A blank keypad cell (type -1): shown as empty space, not a key. */
class EmptyPasscodeItem : PasscodeItem("", -1)

interface PasscodeKeyListener {
    fun onKeyPressed(key: PasscodeItem)
}

/** Marks the indicator busy while the shake plays; when it ends the dots are emptied for the next try. */
class ShakeAnimationListener(private val indicator: PasscodeIndicator) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        indicator.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animation) {
        indicator.isAnimating = false
        indicator.setIndicatorLevel(0)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
