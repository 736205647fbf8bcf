// Stands for androidx.navigation's minified lazy look-up T0.i(activity, 8), here NavControllerLookup: the
// activity's NavController (its NavHostFragment's).
package T0

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

class NavControllerLookup(private val owner: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val activity = owner as FragmentActivity
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        return host.navController
    }
}
