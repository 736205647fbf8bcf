/*
 * Saves an account from the registration form, or closes the screen, depending on the action. The
 * save path reads every form field as text and requires only the zip field to be filled. It then
 * inserts a new AccountEntity when the activity has no account yet, or rebuilds the existing one
 * with its id kept. Both paths go through the activity's accountViewModel and then finish the
 * activity. A zip error leaves the screen open with nothing saved.
 */
package app.listeners

import android.view.View
import app.ui.binding.RegistrationFormBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.views.activities.AddIdentityActivity

class AddIdentityClickListener (
    private val activity: AddIdentityActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * Only FINISH is named, so any other action value saves the form.
     */
    private companion object {
        const val FINISH = 0
    }

    override fun onClick(v: View) {
        with(activity) {
            when (action) {
                FINISH -> finish()

                else -> {
                    val binding = binding as RegistrationFormBinding

                    val zip = binding.zipInput.text.toString()
                    val city = binding.cityInput.text.toString()
                    val date = binding.dateInput.text.toString()
                    val refer = binding.referralInput.text.toString()
                    val last = binding.lastNameInput.text.toString()
                    val note = binding.noteInput.text.toString()
                    val pass = binding.passwordInput.text.toString()
                    val first = binding.firstNameInput.text.toString()
                    val state = binding.stateInput.text.toString()
                    val country = binding.countryInput.text.toString()
                    val address1 = binding.addressLine1.text.toString()
                    val address2 = binding.addressLine2.text.toString()
                    val email = binding.emailInput.text.toString()
                    val timeout = binding.timeInput.text.toString()

                    // A null text skips this check and counts as filled; only an empty Editable
                    // shows the error and stops the save.
                    if (binding.zipInput.text != null && binding.zipInput.text!!.isEmpty()) {
                        binding.zipInput.showError(this@with.getString(R.string.writing_failure))
                    } else {

                        // The activity's account field chooses insert or update. With no account,
                        // a new entity is built with id 0. The named arguments after the thirteen
                        // positional ones put addressLine2 into email, the time field into
                        // description, and the activity's accountId and pendingTitle into the
                        // category fields.
                        if (account == null) {

                            // Positional arguments follow the constructor order: username,
                            // firstName, lastName, sex, birthDate, occupation, company,
                            // department, jobTitle, address, homePhone, cellPhone.
                            val insertAccount = AccountEntity(
                                0,
                                zip,
                                city,
                                date,
                                refer,
                                last,
                                note,
                                pass,
                                address1,
                                country,
                                first,
                                state,
                                email,
                                email = address2,
                                description = timeout,
                                categoryId = accountId,
                                categoryType = pendingTitle
                            )
                            // Assigning account before the insert means a second save on this
                            // screen takes the update branch instead of inserting again.
                            account = insertAccount
                            accountViewModel.insert(insertAccount)
                        } else {

                            account?.let {
                                // The update keeps the existing id, isSync and favValue, and always
                                // sets isUpdate to false.
                                val updateAccount = AccountEntity(
                                    it.id,
                                    zip,
                                    city,
                                    date,
                                    refer,
                                    last,
                                    note,
                                    pass,
                                    address1,
                                    country,
                                    first,
                                    state,
                                    email,
                                    email = address2,
                                    description = timeout,
                                    isSync = account?.isSync,
                                    isUpdate = false,
                                    favValue = it.favValue,
                                    categoryId = accountId,
                                    categoryType = pendingTitle
                                )
                                // The update uses the same field mapping as the insert, so a field
                                // moved in one constructor call must be moved in the other.
                                accountViewModel.update(updateAccount)
                            }
                        }
                        // finish follows the view-model call directly; no result of that call is
                        // checked here.
                        finish()
                    }
                }
            }
        }
    }

}
