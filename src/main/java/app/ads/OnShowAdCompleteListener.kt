package app.ads

/**
 * Told when the app-open ad is done: shown and closed, failed to show, or not available.
 */
fun interface OnShowAdCompleteListener {
    fun onComplete()
}
