/*
 * Routes taps on the category screen. Types 0 to 3 open the password, credit card, notes and
 * identities screens through the activity's navigateTo, and any other type closes the category
 * screen. Each tap depends only on the type fixed at construction, not on the clicked view.
 */
package app.listeners

import android.view.View
import com.dalveria.security.authentication.views.activities.CategoryActivity
import com.dalveria.security.authentication.views.activities.CreditCardActivity
import com.dalveria.security.authentication.views.activities.IdentitiesActivity
import com.dalveria.security.authentication.views.activities.NotesActivity
import com.dalveria.security.authentication.views.activities.PasswordActivity

class CategoryClickListener(private val instance:CategoryActivity,private val type:Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0->{ instance.navigateTo(PasswordActivity::class.java) }
            1->{ instance.navigateTo(CreditCardActivity::class.java) }
            2->{ instance.navigateTo(NotesActivity::class.java) }
            3->{ instance.navigateTo(IdentitiesActivity::class.java) }
            else->{ instance.finish() }
        }
    }
}
