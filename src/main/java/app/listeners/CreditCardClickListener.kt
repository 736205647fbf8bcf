/*
 * Handles the credit card screen's buttons. Type 0 closes the screen. Types 1 and 2 behave the
 * same: both reset the shared selected card to null and then open the add-card screen. Any other
 * type adds the search box text as a "CreditCard" account through the view model, and does nothing
 * when the box is empty.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.views.activities.AddCreditCardActivity
import com.dalveria.security.authentication.views.activities.CreditCardActivity

class CreditCardClickListener(private val instance:CreditCardActivity,private val type:Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0 ->{ instance.finish() }
            1 ->{
                AppConstants.selectedCard=null
                instance.startActivity(Intent(instance, AddCreditCardActivity::class.java))
            }
            2 ->{
                AppConstants.selectedCard=null
                instance.startActivity(Intent(instance, AddCreditCardActivity::class.java))
            }
            else ->{
                val searchQuery=instance.binding.searchInput.text.toString()
                if(searchQuery.isNotEmpty()) {
                    instance.accountViewModel.addAccount(searchQuery, "CreditCard")
                }
            }
        }
    }
}
