// Stands for a Koin scope's callback registry under an invented name: callbacks = the ScopeCallbacks
// it runs when the scope closes (newest first).
package registry

import callbacks.ScopeCallback

abstract class CallbackRegistry {
    val callbacks: java.util.ArrayDeque<ScopeCallback> = java.util.ArrayDeque()
}

// DefinitionRegistry: Koin's instance registry under an invented name (definitions = its instance factories by key).
class DefinitionRegistry(val definitions: Map<String, *>)
