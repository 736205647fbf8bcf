/*
 * Handles the buttons of the password generator screen, one action per instance: close,
 * regenerate, step the length down or up, copy, and share. Regeneration reads the character-class
 * flags and the length from the activity's sessionManager and writes the result into
 * passwordInput. Copy and share both take that same field and refuse to act when it is empty. The
 * length buttons move lengthSeekBar within its bounds and mirror the value in lengthText.
 */
package app.listeners

import android.content.Intent
import android.view.View
import app.ui.binding.PasswordOptionBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.copyToClipboard
import com.dalveria.security.authentication.general.generatePassword
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.views.activities.PasswordOptionActivity

class PasswordOptionClickListener (
    private val activity: PasswordOptionActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * Any action above COPY shares the password.
     */
    private companion object {
        const val FINISH = 0
        const val REGENERATE = 1
        const val DECREMENT = 2
        const val INCREMENT = 3
        const val COPY = 4
    }

    override fun onClick(v: View) {

        with(activity) {

            when (action) {

                FINISH -> {
                    finish()
                }

                REGENERATE -> {
                    val passwordGenerate = sessionManager

                    // When no character class is enabled, the input is only deactivated and the
                    // current password stays, so generatePassword is not called with every class
                    // off.
                    if (!passwordGenerate.isSmallChar && !passwordGenerate.isSmallChar && !passwordGenerate.isLargeChar && !passwordGenerate.isNumChar && !passwordGenerate.isSpecialChar) {
                        val binding = (binding as PasswordOptionBinding)
                        binding.passwordInput.isActivated = false
                        return@with
                    }
                    val binding = (binding as PasswordOptionBinding)

                    val password = generatePassword(
                        passwordGenerate.passwordLength,
                        passwordGenerate.isSmallChar,
                        passwordGenerate.isLargeChar,
                        passwordGenerate.isNumChar,
                        passwordGenerate.isSpecialChar
                    )
                    binding.passwordInput.setText(password)
                }

                DECREMENT -> {
                    val binding = (binding as PasswordOptionBinding)
                    val seek = binding.lengthSeekBar

                    try {
                        // The bound keeps progress at or above min: with min 4 and progress 4
                        // nothing changes. lengthText is updated only on an actual step.
                        if(seek.progress > seek.min) {
                            seek.progress = seek.progress - 1
                            binding.lengthText.text = seek.progress.toString()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                INCREMENT -> {
                    val binding = (binding as PasswordOptionBinding)
                    val seek = binding.lengthSeekBar
                    // The same bound on the upper side: at max the button does nothing.
                    if (seek.progress < seek.max) {
                        seek.progress++
                        binding.lengthText.text = seek.progress.toString()
                    }
                }

                COPY -> {
                    val binding = (binding as PasswordOptionBinding)
                    val text = binding.passwordInput.text
                    // An empty field shows the error, and nothing is copied.
                    if (text == null || text.isEmpty()) {
                        binding.passwordInput.showError(this@with.getString(R.string.writing_failure))
                        return@with
                    }
                    copyToClipboard(this@with, binding.passwordInput.text.toString())
                }

                else -> {
                    val binding = (binding as PasswordOptionBinding)
                    val text = binding.passwordInput.text
                    if (text == null || text.isEmpty()) {
                        binding.passwordInput.showError(this@with.getString(R.string.writing_failure))
                        return@with
                    }

                    // The chooser lets the user pick any app that accepts plain text; the share
                    // carries the password as EXTRA_TEXT.
                    val intent = Intent(Intent.ACTION_SEND)

                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, binding.passwordInput.text.toString())
                    startActivity(Intent.createChooser(intent, "Share With"));
                }
            }
        }

    }
}
