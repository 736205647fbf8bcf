/*
 * Turns a selected list position into settings on the manual-add screen. Action 0 picks the
 * one-time-password type, TOTP or HOTP, and enables form fields. Any other action picks the hash
 * algorithm label. The choices are kept in the activity's pendingSecret and pendingLabel.
 */
package app.listeners

import app.ui.binding.ProfileFormBinding
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.views.activities.AddManuallyActivity

class AddManuallyOptionCallback (
    private val activity: AddManuallyActivity,
    private val action: Int
) : (Any?) -> Unit {

    private companion object {
        const val OPTION_SELECT = 0
    }

    override fun invoke(result: Any?) {
        with(activity) {
            // The result must be an Int; a null or any other type makes this cast throw.
            val position = result as Int

            when (action) {

                OPTION_SELECT -> {
                    val binding = (binding as ProfileFormBinding)
                        // Positions 0 and 1 also hide genderLayout and enable the spinner and the
                        // two layouts. Any other position sets TOTP and leaves the form as it is.
                        when(position) {
                            0 -> {
                                binding.genderLayout.hide()
                                binding.countrySpinner.isEnabled = true
                                binding.nameLayout.isEnabled = true
                                binding.birthdateLayout.isEnabled = true
                                pendingSecret = "TOTP"
                            }
                            1 -> {
                                binding.genderLayout.hide()
                                binding.countrySpinner.isEnabled = true
                                binding.nameLayout.isEnabled = true
                                binding.birthdateLayout.isEnabled = true
                                pendingSecret = "HOTP"
                            }
                            else -> {
                                pendingSecret = "TOTP"
                            }
                        }
                }

                else -> {
                    // Position 0 and any unlisted position fall back to SHA1; for example, 4 gives
                    // SHA1.
                    when(position) {
                        1 -> pendingLabel = "SHA256"
                        2 -> pendingLabel = "SHA512"
                        3 -> pendingLabel = "MD5"
                        else -> pendingLabel = "SHA1"
                    }
                }
            }
        }
    }
}
