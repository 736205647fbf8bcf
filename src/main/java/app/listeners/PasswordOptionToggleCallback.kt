/*
 * Reacts to the switches and the length slider of the password generator screen. Each switch
 * branch casts the result to Boolean, sets its use or not-use label, and generates a new password
 * with the new value in place of the stored flag. It shows that password in etPassword, and only
 * then saves the flag in sessionManager's preferences. The slider branch shows the length and
 * saves it without generating. The branches write the keys numChar, specialChar, passwordLength,
 * smallChar and largeChar, so renaming a key changes where that setting is stored.
 */
package app.listeners

import app.ui.binding.PasswordOptionBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.generatePassword
import com.dalveria.security.authentication.views.activities.PasswordOptionActivity

class PasswordOptionToggleCallback (
    private val activity: PasswordOptionActivity,
    private val action: Int
) : (Any?) -> Unit {

    /**
     * Any action not listed here is the capital-letter switch, saved as largeChar.
     */
    private companion object {
        const val NUM_TOGGLE = 0
        const val SPECIAL_TOGGLE = 1
        const val SEEK_MAX_PROGRESS = 2
        const val SMALL_TOGGLE = 3
    }

    override fun invoke(result: Any?) {
        with(activity) {

            when (action) {

                NUM_TOGGLE -> {
                    // In every switch branch, a non-Boolean or null result makes this cast throw
                    // before any label or password changes.
                    val checked = result as Boolean
                    val binding = (binding as PasswordOptionBinding)

                    if (checked) {
                        binding.tvNumOn.text = this.getString(R.string.use)
                    } else {
                        binding.tvNumOn.text = this.getString(R.string.not_use)
                    }

                    val passwordGenerate = sessionManager

                    // checked is passed directly instead of the stored numeric flag, because the
                    // new value is saved only at the end of this branch. The other three flags and
                    // the length come from sessionManager.
                    val password = generatePassword(
                        passwordGenerate.passwordLength,
                        passwordGenerate.isSmallChar,
                        passwordGenerate.isLargeChar,
                        checked,
                        passwordGenerate.isSpecialChar
                    )

                    binding.etPassword.setText(password)
                    // apply writes the change to memory at once and to disk in the background,
                    // with no result to check.
                    passwordGenerate.preferences.edit().putBoolean("numChar", checked).apply()
                }

                SPECIAL_TOGGLE -> {
                    val checked = result as Boolean
                    val binding = (binding as PasswordOptionBinding)

                    if (checked) {
                        binding.tvSpecOn.text = this.getString(R.string.use)
                    } else {
                        binding.tvSpecOn.text = this.getString(R.string.not_use)
                    }

                    val passwordGenerate = sessionManager

                    // Here checked takes the special-character slot, the last flag, while the
                    // other values are read as stored.
                    val password = generatePassword(
                        passwordGenerate.passwordLength,
                        passwordGenerate.isSmallChar,
                        passwordGenerate.isLargeChar,
                        passwordGenerate.isNumChar,
                        checked
                    )

                    binding.etPassword.setText(password)
                    passwordGenerate.preferences.edit().putBoolean("specialChar", checked).apply()
                }

                SEEK_MAX_PROGRESS -> {
                    // The result is the slider's progress as an Int. No password is regenerated
                    // here, so etPassword keeps the one made with the earlier length.
                    val progress = result as Int

                    val binding = (binding as PasswordOptionBinding)
                    binding.tvLength.text = progress.toString()
                    sessionManager.preferences.edit().putInt("passwordLength", progress).apply()
                }

                SMALL_TOGGLE -> {
                    val checked = result as Boolean
                    val binding = (binding as PasswordOptionBinding)

                    if (checked) {
                        binding.tvSmallOn.text = this.getString(R.string.use)
                    } else {
                        binding.tvSmallOn.text = this.getString(R.string.not_use)
                    }
                    val passwordGenerate = sessionManager

                    // Here checked takes the lowercase slot, the first flag after the length, and
                    // is saved under smallChar below.
                    val password = generatePassword(
                        passwordGenerate.passwordLength,
                        checked,
                        passwordGenerate.isLargeChar,
                        passwordGenerate.isNumChar,
                        passwordGenerate.isSpecialChar
                    )

                    binding.etPassword.setText(password)
                    passwordGenerate.preferences.edit().putBoolean("smallChar", checked).apply()
                }

                else -> {
                    val checked = result as Boolean
                    val binding = (binding as PasswordOptionBinding)

                    if (checked) {
                        binding.tvCapOn.text = this.getString(R.string.use)
                    } else {
                        binding.tvCapOn.text = this.getString(R.string.not_use)
                    }
                    val passwordGenerate = sessionManager

                    // Here checked takes the uppercase slot, the second flag, and the result is
                    // saved under largeChar.
                    val password = generatePassword(
                        passwordGenerate.passwordLength,
                        passwordGenerate.isSmallChar,
                        checked,
                        passwordGenerate.isNumChar,
                        passwordGenerate.isSpecialChar
                    )

                    binding.etPassword.setText(password)
                    passwordGenerate.preferences.edit().putBoolean("largeChar", checked).apply()
                }
            }
        }
    }
}
