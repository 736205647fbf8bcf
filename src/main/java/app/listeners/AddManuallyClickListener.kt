/*
 * Handles the two buttons of AddManuallyActivity. Mode 0 just closes the screen. Any other mode
 * validates five text fields, writes them into an otpauth URI, parses that into an AuthToken with
 * OtpTokenFactory and hands it to the activity's authViewModel before finishing with RESULT_OK.
 * The activity's token field decides between creating and replacing a token: when it is null a
 * fresh token is built, otherwise the new token takes over the old one's id and counter plus the
 * sync fields of AppConstants.selectedToken.
 */
package app.listeners

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.token_data.AuthToken
import com.dalveria.security.authentication.token_data.OtpTokenFactory
import com.dalveria.security.authentication.views.activities.AddManuallyActivity
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

/**
 * Listener for button clicks in AddManuallyActivity.
 * Handles Back navigation and Update/Save button logic based on the request mode.
 */
class AddManuallyClickListener(val activity: AddManuallyActivity, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Everything runs inside with(activity), so binding, token, pendingLabel, pendingSecret,
        // iconUri and authViewModel below are the activity's members, not this listener's.
        with(activity) {
            // Only mode 0 is treated as Back; every other value, not just one particular number,
            // takes the submit path.
            when (mode) {
                // 1. Back Button Click
                0 -> {
                    finish()
                }

                // 2. Update/Submit Button Click
                else -> {
                    // Field texts are read once here, and all later checks and the URI use these
                    // copies.
                    val binding = binding
                    val phoneNumber = binding.phoneInput.text.toString()
                    val city = binding.cityInput.text.toString()
                    val email = binding.emailInput.text.toString()
                    val name = binding.nameInput.text.toString()
                    val address =
                        binding.addressInput.text
                            .toString()

                    // --- Validation ---
                    if (TextUtils.isEmpty(phoneNumber)) {
                        // Fields are checked in the order phone, city, email, name, address. Each
                        // check returns at once, so only the first empty field gets the error, and
                        // all five use the same string resource.
                        showError(binding.phoneInput, getString(2131951761))
                        return
                    }

                    if (TextUtils.isEmpty(city)) {
                        showError(binding.cityInput, getString(2131951761))
                        return
                    }

                    if (TextUtils.isEmpty(email)) {
                        showError(binding.emailInput, getString(2131951761))
                        return
                    }
                    if (TextUtils.isEmpty(name)) {
                        showError(binding.nameInput, getString(2131951761))
                        return
                    }
                    // The period must be a number, so text that is not one gets the same error.
                    if (TextUtils.isEmpty(address) || address.toIntOrNull() == null) {
                        showError(binding.addressInput, getString(2131951761))
                        return
                    }

                    // The name text is parsed as an integer and must be between 5 and 8 inclusive.
                    // For example, 6 passes; 9, or text that is no number, shows the error below.
                    if (name.toIntOrNull() in 5..8) {
                        // --- Token Generation Logic ---
                        var newToken: AuthToken
                        // A null token means a new entry is being added; otherwise an existing one
                        // is being edited and the else branch keeps its id.
                        if (token == null) {
                            // New Token Creation
                            val encodedEmail = Uri.encode(email)
                            val encodedPhone = Uri.encode(phoneNumber)
                            val encodedCity = Uri.encode(city)
                            // Lowercasing with Locale.US keeps the result independent of
                            // locale-specific case rules. The value fills the algorithm slot of
                            // the URI.
                            val secretKey = pendingLabel?.lowercase(Locale.US)
                            val encodedName = Uri.encode(name)
                            val encodedAddr = Uri.encode(address)
                            // "h" and "t" make the scheme path "hotp" or "totp"; any type other
                            // than HOTP gives "totp".
                            val format =
                                if (pendingSecret.equals(
                                        "HOTP",
                                        ignoreCase = true,
                                    )
                                ) {
                                    "h"
                                } else {
                                    "t"
                                }

                            var constructedString =
                                String.format(
                                    Locale.US,
                                    "otpauth://%sotp/%s:%s?secret=%s&algorithm=%s&digits=%d&period=%d",
                                    format,
                                    encodedEmail,
                                    encodedPhone,
                                    encodedCity,
                                    secretKey,
                                    Integer.valueOf(encodedName.toInt()),
                                    Integer.valueOf(encodedAddr.toInt()),
                                )

                            // Append counter if HOTP
                            if (pendingSecret.equals("HOTP", ignoreCase = true)) {
                                // A new HOTP token starts counting at 0.
                                constructedString += String.format("&counter=%d", 0)
                            }

                            // Append image URI
                            iconUri?.let { uri ->
                                try {
                                    // The icon URI is URL-encoded as UTF-8 so its own slashes and
                                    // query characters do not break the outer query string. If
                                    // encoding throws, only the stack trace is printed and the
                                    // token is built without an image parameter.
                                    constructedString += String.format(
                                        "&image=%s",
                                        URLEncoder.encode(uri.toString(), "utf-8"),
                                    )
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                }
                            }

                            // Every value above reaches the token only through this string, which
                            // OtpTokenFactory parses.
                            val parsedUri = Uri.parse(constructedString)
                            newToken = OtpTokenFactory.fromUri(parsedUri)
                            authViewModel.authenticate(newToken)
                            // RESULT_OK is set before finish so the calling screen sees success
                            // when this one closes.
                            setResult(Activity.RESULT_OK)
                            finish()
                            return
                        } else {
                            // Update Existing Token
                            val encodedEmail = Uri.encode(email)
                            val encodedPhone = Uri.encode(phoneNumber)
                            val encodedCity = Uri.encode(city)
                            val secretKey = pendingLabel?.lowercase(Locale.US)
                            val encodedName = Uri.encode(name)
                            val encodedAddr = Uri.encode(address)
                            val format =
                                if (pendingSecret.equals(
                                        "HOTP",
                                        ignoreCase = true,
                                    )
                                ) {
                                    "h"
                                } else {
                                    "t"
                                }

                            // Built exactly as for a new token; only the counter and the fields
                            // copied afterwards differ.
                            var constructedString =
                                String.format(
                                    Locale.US,
                                    "otpauth://%sotp/%s:%s?secret=%s&algorithm=%s&digits=%d&period=%d",
                                    format,
                                    encodedEmail,
                                    encodedPhone,
                                    encodedCity,
                                    secretKey,
                                    Integer.valueOf(encodedName.toInt()),
                                    Integer.valueOf(encodedAddr.toInt()),
                                )

                            // Append counter if HOTP
                            if (pendingSecret.equals("HOTP", ignoreCase = true)) {
                                // An edited HOTP token keeps the counter of the token being
                                // replaced, falling back to 0 when there is none. For example, a
                                // stored counter of 12 gives &counter=12, so counting continues
                                // from where the old token stood.
                                constructedString += String.format("&counter=%d", token?.counter ?: 0L)
                            }

                            // Append image URI
                            iconUri?.let { uri ->
                                try {
                                    constructedString += String.format(
                                        "&image=%s",
                                        URLEncoder.encode(uri.toString(), "utf-8"),
                                    )
                                } catch (e: UnsupportedEncodingException) {
                                    e.printStackTrace()
                                }
                            }

                            val parsedUri = Uri.parse(constructedString)
                            newToken = OtpTokenFactory.fromUri(parsedUri)
                            // Copies the id of the token being edited onto the parsed one so both
                            // carry the same id.
                            token?.let { newToken.id = it.id }
                            // documentAuthId and isSync come from AppConstants.selectedToken
                            // rather than from the activity's token, so both are null when
                            // selectedToken is null.
                            newToken.documentAuthId = AppConstants.selectedToken?.documentAuthId
                            newToken.isSync = AppConstants.selectedToken?.isSync
                            // isUpdate is cleared on every edited token before it is passed to
                            // authenticate.
                            newToken.isUpdate = false
                            authViewModel.authenticate(newToken)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    } else {
                        // Reached when the name text is not a number from 5 to 8. This error uses
                        // a different string resource from the empty-field one, and the screen
                        // stays open.
                        showError(binding.nameInput, getString(2131951760))
                    }
                }
            }
        }
    }
}
