// Consent callbacks under invented names, used by the merged helper classes. ConsentListener: told when
// consent gathering is done (TaggedWrapper).
package consent

interface ConsentListener {
    fun onConsentReady()
}
