/*
 * Handles the clicks of the add-password screen and of its password-generator bottom sheet,
 * choosing the action by the kind passed to the constructor. Kind 1 builds the sheet and stores
 * its binding and first generated value on the activity. It also wires the sheet's refresh view to
 * a new listener of kind 3, which falls into the last branch and writes a fresh password into that
 * stored binding. Kind 2 validates the form and inserts or updates an AccountEntity through the
 * activity's view model, while kind 0 just closes the screen. The activity's dialogBinding and
 * selectedValue are the state these branches share.
 */
package app.listeners

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.views.activities.AddPasswordActivity
import com.dalveria.security.authentication.general.generatePassword
import com.dalveria.security.authentication.general.showError
import com.dalveria.security.authentication.general.showToastFromActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import databinding.CardDialogBinding

/**
 * One instance serves one button, and its kind is fixed at construction; any kind other than 0, 1
 * or 2 regenerates the password in the open sheet.
 */
class AddPasswordClickListener(
    private val activity: AddPasswordActivity,
    private val kind: Int
) : View.OnClickListener {
    /**
     * The clicked view is never read; only kind and the activity's fields decide what happens.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Each kind 1 click builds a fresh sheet, so the binding stored on the activity
                // below is replaced every time.
                val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The ?. skips setting the transparent background when the dialog has no window.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Inflated without a parent; the root joins the sheet only through setContentView
                // below.
                val bindingView = activity.layoutInflater.inflate(R.layout.card_dialog, null, false)
                // Every view of the dialog layout must be present
                var missingId = 2131296400
                // The labelled run block returns null at the first absent view, and missingId then
                // still holds that view's id, so the thrown NullPointerException names it. Views
                // checked only for presence are not kept: the binding holds the root plus use,
                // password, close and refresh.
                val dialogBinding = run bind@{
                    if (ViewBindings.findChildViewById<MaterialButton>(bindingView, missingId) == null) return@bind null
                    missingId = 2131296408
                    val use = ViewBindings.findChildViewById<MaterialButton>(bindingView, missingId) ?: return@bind null
                    missingId = 2131296544
                    val password = ViewBindings.findChildViewById<TextInputEditText>(bindingView, missingId) ?: return@bind null
                    missingId = 2131296652
                    val close = ViewBindings.findChildViewById<FrameLayout>(bindingView, missingId) ?: return@bind null
                    missingId = 2131296671
                    val refresh = ViewBindings.findChildViewById<ImageView>(bindingView, missingId) ?: return@bind null
                    missingId = 2131296718
                    if (ViewBindings.findChildViewById<LinearLayout>(bindingView, missingId) == null) return@bind null
                    missingId = 2131297064
                    if (ViewBindings.findChildViewById<TextView>(bindingView, missingId) == null) return@bind null
                    missingId = 2131297085
                    if (ViewBindings.findChildViewById<TextView>(bindingView, missingId) == null) return@bind null
                    // The cast throws ClassCastException if the layout's root is not a
                    // LinearLayout.
                    CardDialogBinding(bindingView as LinearLayout, use, password, close, refresh)
                } ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(bindingView.resources.getResourceName(missingId))
                )
                // Kept on the activity so that the refresh listener, a separate instance, can
                // reach the password field later.
                activity.dialogBinding = dialogBinding
                dialog.setContentView(dialogBinding.root)

                val manager = activity.sessionManager
                val generatedPassword =
                    generatePassword(
                        manager.passwordLength,
                        manager.isSmallChar,
                        manager.isLargeChar,
                        manager.isNumChar,
                        manager.isSpecialChar
                    )
                // At this point selectedValue holds the same text that is put into the field on
                // the next line.
                activity.selectedValue = generatedPassword
                activity.dialogBinding?.password?.setText(generatedPassword)

                // DialogDismissListener dismisses the sheet for every kind.
                activity.dialogBinding?.close?.setOnClickListener(DialogDismissListener(dialog, 0))

                activity.dialogBinding?.use?.setOnClickListener(ActionClickListener(0, activity, dialog))

                // Kind 3 has no branch of its own and lands in the else branch of this class.
                activity.dialogBinding?.refresh?.setOnClickListener(AddPasswordClickListener(activity, 3))

                dialog.show()
            }

            2 -> {
                // The fields map onto the entity under other names: etName becomes username,
                // etEmail becomes email, etLink becomes profileLink and firstInput becomes
                // description.
                val name = activity.binding.etName.text.toString()
                val url = activity.binding.etLink.text.toString()
                val username = activity.binding.etEmail.text.toString()
                val password = activity.binding.etPassword.text.toString()
                val note = activity.binding.firstInput.text.toString()
                // Only the first empty field among name, link, email and password gets the error,
                // and nothing is saved. The note may be empty. Text made only of spaces counts as
                // filled, because TextUtils.isEmpty checks length alone.
                if (TextUtils.isEmpty(name)) {
                    activity.binding.etName.showError(activity.getString(R.string.field_required))
                } else if (TextUtils.isEmpty(url)) {
                    activity.binding.etLink.showError(activity.getString(R.string.field_required))
                } else if (TextUtils.isEmpty(username)) {
                    activity.binding.etEmail.showError(activity.getString(R.string.field_required))
                } else if (TextUtils.isEmpty(password)) {
                    activity.binding.etPassword.showError(activity.getString(R.string.field_required))
                } else {
                    // Both the category id and pendingText must be set on the activity. If either
                    // is null, a toast appears and the screen stays open.
                    val id = activity.selectedId
                    if (id == null) {
                        showToastFromActivity("id is null", activity)
                        return
                    } else {
                        val type = activity.pendingText
                        if (type == null) {
                            showToastFromActivity("type is null", activity)
                            return
                        } else {
                            // A non-null selectedAccount means this save edits that account; null
                            // means a new one is inserted.
                            val editingAccount = activity.selectedAccount
                            if (editingAccount == null) {
                                // A new account is inserted with id 0L. An edit keeps the stored
                                // id, isSync and favValue, and sets isUpdate to false.
                                val newAccount = AccountEntity(
                                    id = 0L,
                                    username = name,
                                    profileLink = url,
                                    email = username,
                                    password = password,
                                    description = note,
                                    categoryId = id,
                                    categoryType = type
                                )
                                activity.accountViewModel.insertAccount(newAccount)
                            } else {
                                val newAccount = AccountEntity(
                                    id = editingAccount.id,
                                    username = name,
                                    profileLink = url,
                                    email = username,
                                    password = password,
                                    description = note,
                                    isSync = activity.selectedAccount?.isSync,
                                    isUpdate = false,
                                    favValue = editingAccount.favValue,
                                    categoryId = activity.selectedId,
                                    categoryType = activity.pendingText
                                )
                                activity.accountViewModel.updateAccount(newAccount)
                            }
                            // Reached only after the insert or update call, never after a
                            // validation error or a null-check exit.
                            activity.finish()
                        }
                    }
                }
            }

            else -> {
                // This uses the current session settings and keeps the new value for "use".
                val manager = activity.sessionManager
                // When dialogBinding or its password view is null, the whole call is skipped,
                // generatePassword included, and selectedValue keeps its old value. Otherwise the
                // also block stores the new value before setText runs.
                activity.dialogBinding?.password?.setText(
                    generatePassword(
                        manager.passwordLength,
                        manager.isSmallChar,
                        manager.isLargeChar,
                        manager.isNumChar,
                        manager.isSpecialChar
                    ).also { activity.selectedValue = it }
                )
            }
        }
    }

}
