// Saved-state registry's lifecycle observer under an invented name, used by
// app.savedstate.SavedStateRestarter: kind 2 lets the registry save state while its owner is started.
package app.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.savedstate.SavedStateRestarter

class RegistryObserver(val owner: Any?, val kind: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val restarter = owner as SavedStateRestarter
        if (event == Lifecycle.Event.ON_START) {
            restarter.enabled = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            restarter.enabled = false
        }
    }
}
