/*
 * Routes a click on the password screen by its kind: 0 opens FavActivity and any other value opens
 * CategoryActivity, both through the fragment's navigateToActivity.
 */
package app.home

import android.view.View
import com.dalveria.security.authentication.views.activities.CategoryActivity
import com.dalveria.security.authentication.views.activities.FavActivity
import com.dalveria.security.authentication.views.fragments.PasswordFragment

class PasswordFragmentClickListener(
    val fragment: PasswordFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> fragment.navigateToActivity(FavActivity::class.java)
            else -> fragment.navigateToActivity(CategoryActivity::class.java)
        }
    }
}
