// A saved-state registry owner under an invented name, used by app.savedstate.SavedStateRestarter: an
// owner with a lifecycle.
package app.owner

import androidx.lifecycle.LifecycleOwner

interface StateRegistryOwner : LifecycleOwner
