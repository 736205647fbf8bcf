package app.savedstate

import android.os.Bundle
import androidx.fragment.app.X_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.dispatch.AttachCallback
import app.observer.RegistryObserver
import app.owner.StateRegistryOwner

/**
 * Attaches a saved state registry to the lifecycle of its owner.
 */
class SavedStateRestarter(
    val owner: StateRegistryOwner,
    val onRestore: AttachCallback,
) {
    val provider = X_2(29)
    var attached = false
    var restored = false
    var restoredState: Bundle? = null
    val components = LinkedHashMap<Any?, Any?>()
    var enabled = true

    /**
     * Runs the callback and observes the owner's lifecycle; only allowed once,
     * while the lifecycle is still in its initial state.
     */
    fun register() {
        // The lifecycle state is checked before the callback runs, so a late call throws without
        // invoking onRestore.
        val d = (owner.lifecycle as LifecycleRegistry).currentState
        if (d != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException("Restarter must be created only during owner\'s initialization stage")
        } else if (this.attached) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        } else {
            onRestore.invoke()
            owner.lifecycle.addObserver(
                RegistryObserver(this, 2),
            )
            // This is set only after the callback and observer registration return, so if either
            // throws, attached stays false and register can be called again.
            this.attached = true
        }
    }
}
