/*
 * Applies an untyped callback result to the credit card screen's card list and its adapter. Types
 * 0 and 1 treat the result as a full account list that replaces the cards. The old cards are
 * cleared before the !!, so a null list throws and leaves the list empty. Any other type treats
 * the result as a list position and removes that single card.
 */
package app.listeners

import app.ui.CreditCardRefreshTask
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.room.entities.AccountEntity as Account
import com.dalveria.security.authentication.views.activities.CreditCardActivity

class CreditCardListUpdater(private val instance: CreditCardActivity, private val type:Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when(type){
            0->{
                val accounts=result as ArrayList<Account>?
                instance.cards.clear()
                instance.cards.addAll(accounts!!)
                // Type 0 refreshes through a task on the UI thread. Type 1 notifies the adapter
                // directly.
                instance.runOnUiThread(CreditCardRefreshTask(instance,1))
            }
            1->{
                val accounts=result as ArrayList<Account>?
                instance.cards.clear()
                instance.cards.addAll(accounts!!)
                instance.adapter?.notifyDataSetChanged()
            }
            else-> {
                // The value is used as a list index. A null value or one at or past the end leaves
                // the list unchanged. Example: with 5 cards and value 1, card 1 is removed and
                // rows 1 to 3 of the remaining 4 are rebound.
                val accountId1 = result as Int?
                if (accountId1 != null) {
                    if (accountId1 < instance.cards.size) {
                        instance.cards.removeAt(accountId1)
                        instance.adapter?.notifyItemRemoved(accountId1)
                        // The rows after it moved up one place: they are bound again with their new positions.
                        instance.adapter?.notifyItemRangeChanged(accountId1, instance.cards.size - accountId1)
                        // When the last card is removed, the screen switches back to its empty
                        // state, with the search layout shown and the footer and add button
                        // hidden.
                        if (instance.cards.isEmpty()) {
                            instance.binding.searchLayout.show()
                            instance.binding.footerLayout.hide()
                            instance.binding.addFab.hide()
                        }
                    }
                }
            }
        }
    }
}
