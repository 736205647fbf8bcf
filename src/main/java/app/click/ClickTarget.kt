package app.click

/**
 * A target whose click ClickDispatcher variant 0 hands on.
 */
interface ClickTarget {
    fun onClicked()
}
