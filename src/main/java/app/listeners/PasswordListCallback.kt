/*
 * Applies list results to the password screen. INITIALISE and UPDATE replace the contents of the
 * activity's passwords list, and any other action removes one entry by position. The list is
 * always changed before the adapter is told. Removing the last entry switches the screen to its
 * empty layout.
 */
package app.listeners

import app.ui.binding.FabCartTotalBinding
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.views.activities.PasswordActivity
import app.ui.CreditCardRefreshTask

class PasswordListCallback (
    private val activity: PasswordActivity,
    private val action: Int
) : (Any?) -> Unit {

    private companion object {
        const val INITIALISE = 0
        const val UPDATE = 1
        const val REMOVE = 2
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        with(activity) {

            when (action) {

                INITIALISE -> {
                    passwords.clear()
                    // The cast is unchecked, so element types are not verified when the list is
                    // filled.
                    passwords.addAll(result as ArrayList<Nothing>)

                    runOnUiThread(CreditCardRefreshTask(this,4))
                }

                UPDATE -> {
                    passwords.clear()
                    passwords.addAll(result as ArrayList<Nothing>)

                    passwordAdapter?.c()
                }

                else -> {
                    // A null result is ignored, and a position at or beyond the size leaves the
                    // list unchanged.
                    val posInt = result as Int?

                    posInt?.let { position ->
                        if (position < passwords.size) {
                            // For a list of 5 with position 1 removed, the size becomes 4 and the
                            // rebinding range covers rows 1 to 3.
                            passwords.removeAt(position)
                            passwordAdapter?.a?.d(position)
                            // The rows after it moved up one place: they are bound again with their new positions.
                            passwordAdapter?.notifyItemRangeChanged(position, passwords.size - position)

                            // Only the removal that empties the list swaps the layouts; INITIALISE
                            // and UPDATE never do it here, even with an empty result.
                            if (passwords.isEmpty()) {
                                val binding = (binding as FabCartTotalBinding)
                                binding.searchLayout.show()
                                binding.footerLayout.hide()
                                binding.addFab.hide()
                            }
                        }
                    }
                }
            }
        }
    }
}
