package app.listeners

/**
 * The step run before the API-28 fingerprint prompt is built. The platform prompt needs nothing
 * set up ahead of its builder, so there is nothing to do here.
 */
object BiometricPromptSetup {
    fun prepare() {
    }
}
