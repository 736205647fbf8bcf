/*
 * Applies data results to the identities list: types 0 and 1 replace the whole list, and other
 * types remove one row by position. Type 0 then refreshes through CreditCardRefreshTask on the UI
 * thread, while type 1 only notifies the adapter.
 */
package app.listeners

import app.ui.binding.FabSearchListBinding
import app.ui.CreditCardRefreshTask
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.views.activities.IdentitiesActivity

internal class IdentitiesDataListener(
    private val activity: IdentitiesActivity,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // For types 0 and 1 the payload must be an ArrayList; any other type throws a
                // ClassCastException.
                with(p1 as ArrayList<*>) {
                    activity.identityItems.clear()
                    activity.identityItems.addAll(this)
                    activity.runOnUiThread(CreditCardRefreshTask(activity, 2))
                }
            }

            1 -> {
                with(p1 as ArrayList<*>) {
                    activity.identityItems.clear()
                    activity.identityItems.addAll(this)
                    activity.identitiesAdapter?.notifyDataSetChanged()
                }
            }

            else -> {
                (p1 as Int?)?.apply {
                    // A null position is ignored and an out-of-range one is skipped. With 5 rows,
                    // removing position 2 leaves 4, so rows 2 and 3 are rebound; removing position
                    // 4 rebinds none.
                    if (activity.identityItems.size > this) {
                        activity.identityItems.removeAt(this)
                        activity.identitiesAdapter?.notifyItemRemoved(this)
                        // The rows after it moved up one place: they are bound again with their new positions.
                        activity.identitiesAdapter?.notifyItemRangeChanged(this, activity.identityItems.size - this)
                        if (activity.identityItems.isEmpty()) {
                            with(activity.binding as FabSearchListBinding) {
                                searchLayout.show()
                                footerLayout.hide()
                                addFab.hide()
                            }
                        }
                    }
                }
            }
        }
    }

}
