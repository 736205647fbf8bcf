// Bundle factory under an invented name (androidx.core's bundleOf()), used by app.nav.NavBackStackEntryState.
package app.bundle

import android.os.Bundle

object BundleBuilder {
    @JvmStatic
    fun build(): Bundle = Bundle()
}
