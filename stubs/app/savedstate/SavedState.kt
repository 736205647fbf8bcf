// Saved-state internals under invented names, used by app.nav.NavBackStackEntryState and app.navigation:
// SavedStateController = a saved-state registry controller that writes its state into a bundle.
package app.savedstate

import android.os.Bundle

class SavedStateController {
    val state = Bundle()

    fun save(outBundle: Bundle) {
        outBundle.putAll(state)
    }
}
