// Stands for koin-android's fragment scope look-up under the invented name views.ViewFinder.findScope.
package views

import org.koin.android.ext.android.getKoinScope

object ViewFinder {
    /** findScope(fragment) = koin-android's fragment scope look-up (the Koin scope its view models resolve in). */
    @JvmStatic
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun findScope(fragment: androidx.fragment.app.Fragment): org.koin.core.scope.Scope =
        fragment.getKoinScope()
}
