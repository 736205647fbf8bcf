/*
 * Handles clicks on the credit-card form and saves the form as an AccountEntity. Mode 0 just
 * closes the activity. Any other mode reads the inputs, stops at the first required field that is
 * empty, and otherwise calls insert or update on the activity's accountViewModel before finishing.
 * The branch depends on activity.account: when it is null a new entity with id 0 is built and also
 * stored back on the activity, and otherwise the existing id is reused. The activity's accountId
 * and selectedType become categoryId and categoryType in both branches.
 */
package app.listeners

import android.view.View
import app.ui.binding.LoginFormBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.views.activities.AddCreditCardActivity

/**
 * mode is fixed at construction, so each button gets its own listener instance and the clicked
 * View is never read.
 */
class AddCreditCardClickListener(private val activity: AddCreditCardActivity, private val mode: Int) :
    View.OnClickListener {
    companion object {
        private const val DEFAULT_MODE = 0
    }

    override fun onClick(v: View?) {

        when (mode) {
            DEFAULT_MODE -> {
                activity.finish()
            }

            else -> {
                // Inputs map to the entity fields the form loads from: confirmInput fills username,
                // emailInput cardNumber, notesInput cardType, passwordInput expireMonth, phoneInput
                // pin and nameInput description. addressInput (the CVV) is checked, not stored.
                val binding = activity.binding as LoginFormBinding
                // The local names differ from the entity fields they fill, so follow the
                // constructor arguments below rather than the variable names when changing the
                // mapping.
                val email = binding.confirmInput.text.toString()
                val username= binding.emailInput.text.toString()
                val pin = binding.notesInput.text.toString()
                val password = binding.passwordInput.text.toString()
                val mobile = binding.phoneInput.text.toString()
                val cvv = binding.addressInput.text.toString()
                val title = binding.nameInput.text.toString()

                // Every field except the last one is required
                when {
                    // The when stops at the first match, so at most one error is shown per click,
                    // in the order listed. For example, if emailInput and phoneInput are both
                    // empty, only emailInput is flagged. Because of the == true check, a null text
                    // counts as not empty.
                    binding.confirmInput.text?.isEmpty() == true -> showError(
                        binding.confirmInput,
                        activity.getString(R.string.required_field)
                    )

                    binding.emailInput.text?.isEmpty() == true -> showError(
                        binding.emailInput,
                        activity.getString(R.string.required_field)
                    )

                    binding.notesInput.text?.isEmpty() == true -> showError(
                        binding.notesInput,
                        activity.getString(R.string.required_field)
                    )

                    binding.passwordInput.text?.isEmpty() == true -> showError(
                        binding.passwordInput,
                        activity.getString(R.string.required_field)
                    )

                    binding.phoneInput.text?.isEmpty() == true -> showError(
                        binding.phoneInput,
                        activity.getString(R.string.required_field)
                    )

                    binding.addressInput.text?.isEmpty() == true -> showError(
                        binding.addressInput,
                        activity.getString(R.string.required_field)
                    )

                    else -> {
                        if (activity.account == null) {
                            // Fields not passed here, such as isSync and favValue, take
                            // AccountEntity's default values.
                            var entity = AccountEntity(
                                id = 0L,
                                username = email, cardNumber = username,
                                cardType = pin, expireMonth = password,
                                pin = mobile,
                                description = title,
                                categoryId = activity.accountId,
                                categoryType =activity.selectedType
                            )
                            // The entity is assigned before the insert, so activity.account is
                            // non-null from here on and any later click on this listener takes the
                            // update branch.
                            activity.account = entity
                            activity.accountViewModel.insert(entity)
                        } else {
                            // An update keeps the existing id, isSync and favValue values and
                            // always sets isUpdate to false.
                            val entity = AccountEntity(
                                id = activity.account!!.id,
                                username = email, cardNumber = username,
                                cardType = pin, expireMonth = password,
                                pin = mobile,
                                description = title,
                                isSync = activity.account?.isSync,
                                isUpdate = false,
                                favValue = activity.account?.favValue,
                                categoryId = activity.accountId,
                                categoryType =activity.selectedType

                                )
                            activity.accountViewModel.update(entity)
                        }
                        // This is reached only when validation passed, so on an error the screen
                        // stays open for correction.
                        activity.finish()
                    }
                }
            }
        }
    }

}
