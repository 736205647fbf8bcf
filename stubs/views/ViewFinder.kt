// Stands for androidx.viewbinding.ViewBindings under the invented name views.ViewFinder:
// findChildView forwards to the real findChildViewById.
package views

import android.view.View
import androidx.viewbinding.ViewBindings
import org.koin.android.ext.android.getKoinScope

object ViewFinder {
    @JvmStatic
    fun <T : View> findChildView(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)

    /** findScope(fragment) = koin-android's fragment scope look-up (the Koin scope its view models resolve in). */
    @JvmStatic
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    fun findScope(fragment: androidx.fragment.app.Fragment): org.koin.core.scope.Scope =
        fragment.getKoinScope()
}
