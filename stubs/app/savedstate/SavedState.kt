// Saved-state internals under invented names, used by app.nav.NavBackStackEntryState and app.navigation:
// SavedStateController = a saved-state registry controller that writes its state into a bundle. Also the
// minified lifecycle members app.savedstate.SavedStateRestarter calls: z_2.d = LifecycleRegistry's current
// state, Lifecycle.a(observer) = addObserver.
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry

class SavedStateController {
    val state = Bundle()

    fun save(outBundle: Bundle) {
        outBundle.putAll(state)
    }
}

internal val LifecycleRegistry.d: Lifecycle.State
    get() = currentState

internal fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
