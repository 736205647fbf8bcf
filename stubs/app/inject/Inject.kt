// A dependency provider under an invented name (javax.inject.Provider), used by app.nav.NavBackStackEntryState.
package app.inject

interface Provider {
    fun get(): Any?
}
