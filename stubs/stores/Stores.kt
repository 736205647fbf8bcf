// Stands for a library store type under an invented name: QueryDispatcher kind 7 builds a new, empty
// SessionStore on each call.
package stores

object Stores {
    class SessionStore
}
