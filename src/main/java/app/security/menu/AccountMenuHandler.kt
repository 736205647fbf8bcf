/*
 * Turns a pair of untyped arguments into one of several behaviours, chosen by the kind passed at
 * construction. Kind 0 is a text search: owner is a list of delimiters, and the result is the
 * position and length of the earliest delimiter at or after a start index, or null. Kinds 1 to 5,
 * and any other value, treat owner as one specific screen and the two arguments as an item
 * position and an action word. The action word either copies a field of that item to the
 * clipboard, opens a delete-confirmation dialog, toggles the item's favourite flag through
 * accountViewModel and refreshes the adapter, or stores the item in an AppConstants field and
 * opens an editor screen. The only state held is owner and kind, so the runtime type of owner must
 * match kind, or the first invoke throws ClassCastException.
 */
package app.security.menu

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window
import app.ui.binding.DeleteDialogBinding
import com.dalveria.security.authentication.general.AppConstants
import com.dalveria.security.authentication.general.copyToClipboard
import com.dalveria.security.authentication.general.showToast
import com.dalveria.security.authentication.general.showToastFromActivity
import com.dalveria.security.authentication.views.activities.AddCreditCardActivity
import com.dalveria.security.authentication.views.activities.AddIdentityActivity
import com.dalveria.security.authentication.views.activities.AddNoteActivity
import com.dalveria.security.authentication.views.activities.AddPasswordActivity
import com.dalveria.security.authentication.views.activities.CreditCardActivity
import com.dalveria.security.authentication.views.activities.FavActivity
import com.dalveria.security.authentication.views.activities.IdentitiesActivity
import com.dalveria.security.authentication.views.activities.NotesActivity
import com.dalveria.security.authentication.views.activities.PasswordActivity
import com.dalveria.security.authentication.views.fragments.PasswordFragment
import app.listeners.DeleteConfirmClickListener
import app.listeners.CancelButtonListener

/**
 * Two-argument callback whose behaviour is picked by [kind]: kind 0 finds the next delimiter
 * in a char sequence, the other kinds handle the item menu actions of one account screen.
 */
class AccountMenuHandler(val owner: Any, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Kind 0 returns a Pair of (index, length) or null, and every other kind returns Unit. A
     * caller can therefore tell the two modes apart only by the kind it chose.
     */
    override fun invoke(getItem: Any?, s: Any?): Any? = when (kind) {
        0 -> {
            // The casts fix the contract for kind 0: the first argument must be a CharSequence,
            // the second an Int start index, and owner a List<String>. Any other runtime type
            // throws here, before any search runs.
            val sequence = getItem as CharSequence
            val startIdx = s as Int
            @Suppress("UNCHECKED_CAST")
            val delimiters = owner as List<String>

            // Earliest delimiter occurrence at or after startIdx, as (index, delimiter)
            val result: Pair<Int, String>? = if (delimiters.size == 1) {
                // With exactly one delimiter, the search is delegated to the standard indexOf. The
                // search is case-sensitive because ignoreCase is false.
                val delim = delimiters.single()
                val idx = sequence.indexOf(delim, startIdx, false)
                if (idx >= 0) Pair(idx, delim) else null
            } else {
                // With zero or several delimiters, each index from the clamped start up to and
                // including sequence.length is tested. At each index the delimiters are tried in
                // list order. The scan stops at the first index where any of them matches, so an
                // earlier position always beats list order. An empty list never matches and yields
                // null.
                var found: Pair<Int, String>? = null
                // A negative start index is clamped to 0. The upper bound is inclusive, and at
                // sequence.length only a zero-length delimiter can match. For example, with
                // "a,b;c", delimiters [",", ";"] and start 2, index 2 ('b') fails and index 3
                // matches ";", giving (3, ";").
                for (index in startIdx.coerceAtLeast(0)..sequence.length) {
                    val matching = delimiters.firstOrNull {
                        // The check compares the whole delimiter against the sequence starting at
                        // index, with case taken into account. When two delimiters share a prefix,
                        // such as ["ab", "a"], the one listed first wins at that index.
                        it.regionMatches(0, sequence, index, it.length, false)
                    }
                    if (matching != null) {
                        // The break keeps the first hit, which is the earliest index because
                        // indices are scanned in ascending order.
                        found = Pair(index, matching)
                        break
                    }
                }
                found
            }

            // Report the match as (index, delimiter length)
            result?.let { Pair(it.first, it.second.length) }
        }
        // Each of these handlers casts owner to its own screen type and reads the arguments as
        // (position, action). They differ in which list they index, which field "copy" takes and
        // which editor they open.
        1 -> handleCreditCardAction(getItem, s)
        2 -> handleFavActions(getItem, s)
        3 -> handleIdentityAction(getItem, s)
        4 -> handleNoteAction(getItem, s)
        5 -> handlePasswordAction(getItem, s)
        else -> (owner as PasswordFragment).run {
            // Position indexes the fragment's items list directly. An index outside the list
            // throws instead of being ignored.
            val position = getItem as Int
            val action = s as String
            when {
                // Actions are matched without regard to case, so "Copy" and "COPY" both land here.
                action.equals("copy", ignoreCase = true) -> {
                    when {
                        // Copy picks the first non-empty field in the order password, pin,
                        // username. If none of them has a value, it falls back to email.
                        items[position].password?.isNotEmpty() == true ->
                            items[position].password?.let { requireActivity().copyToClipboard(it) }

                        items[position].pin?.isNotEmpty() == true ->
                            items[position].pin?.let { requireActivity().copyToClipboard(it) }

                        items[position].username?.isNotEmpty() == true ->
                            items[position].username?.let { requireActivity().copyToClipboard(it) }

                        action.equals("fav", ignoreCase = true) -> {
                            items[position].favValue = items[position].favValue?.not()
                            items[position].favValue?.let {
                                accountViewModel.updateFavValue(
                                    items[position].id,
                                    it
                                )
                            }
                            accountViewModel.loadAccounts()
                            adapter?.refreshList()
                        }

                        else -> items[position].email?.let { requireActivity().copyToClipboard(it) }
                    }
                    // The toast is shown after the inner when, so it appears even when nothing was
                    // copied, for example when the fallback email is null.
                    showToast("Text Copied")
                }

                // Delete does not remove anything itself. It builds a title-less dialog with a
                // transparent window background over the inflated delete layout. The removal is
                // left to the DeleteConfirmClickListener attached to the confirm button.
                action.equals("delete", ignoreCase = true) -> {
                    // The fragment's monitor is held while the dialog is built and shown.
                    synchronized(this@run) {
                        val dialog = Dialog(requireActivity())
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val bindingDelete: DeleteDialogBinding = DeleteDialogBinding.inflate(this@run.layoutInflater)
                        dialog.setContentView(bindingDelete.root)

                        // The confirm listener receives the fragment, the position and the dialog,
                        // so it can act on that item and close this dialog. The trailing numbers
                        // are passed as they stand.
                        bindingDelete.btnDelete.setOnClickListener(
                            DeleteConfirmClickListener(this@run, position, dialog, 6),
                        )

                        // Cancel gets only the dialog, so it has no access to the item.
                        bindingDelete.btnCancel.setOnClickListener(
                            CancelButtonListener(dialog, 8)
                        )
                        dialog.show()
                    }
                }

                // The flag is negated in place, so true becomes false and calls updateFavValue(id,
                // false). A null flag stays null, which skips the update call, yet accounts are
                // still reloaded and the list refreshed.
                action.equals("fav", ignoreCase = true) -> {
                    items[position].favValue = items[position].favValue?.not()
                    items[position].favValue?.let { accountViewModel.updateFavValue(items[position].id, it) }
                    accountViewModel.loadAccounts()
                    adapter?.refreshList()
                }

                // Any action word other than copy, delete or fav opens an editor, chosen by the
                // item's categoryType. The names are compared exactly and with case, so "login"
                // matches none of them. A category with no match only writes a log line.
                items[position].categoryType == "Login" -> {
                    // The item is written into the shared AppConstants field before navigating, so
                    // that field already holds this item when navigateToActivity runs.
                    AppConstants.selectedPassword = items[position]
                    navigateToActivity(AddPasswordActivity::class.java)
                }

                items[position].categoryType == "CreditCard" -> {
                    AppConstants.selectedCard = items[position]
                    navigateToActivity(AddCreditCardActivity::class.java)
                }

                items[position].categoryType == "Notes" -> {
                    AppConstants.selectedNote = items[position]
                    navigateToActivity(AddNoteActivity::class.java)
                }

                items[position].categoryType == "Identities" -> {
                    AppConstants.selectedIdentity = items[position]
                    navigateToActivity(AddIdentityActivity::class.java)
                }

                else -> Log.i("TAG", "initViews:NO Type Found")
            }
            // Returning Unit here makes every action branch of invoke produce the same value,
            // whatever the when above evaluated to.
            Unit
        }
    }

    /**
     * This handler serves the password list screen. Position indexes passwords, and any action
     * word other than copy, delete or fav falls through to opening AddPasswordActivity for that
     * entry.
     */
    private fun handlePasswordAction(getItem: Any?,s:Any?): Any? = (owner as PasswordActivity).run {
        val position = getItem as Int
        val action = s as String
        when {
            action.equals("copy", ignoreCase = true) -> {
                // Only the password field is copied here. When it is null nothing reaches the
                // clipboard, but the toast on the next line still shows.
                passwords[position].password?.let { copyToClipboard(it) }
                "Text Copied".showToastFromActivity(this@run)
            }

            action.equals("delete", ignoreCase = true) -> {
                synchronized(this@run) {
                    val dialog = Dialog(this@run)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val bindingDelete: DeleteDialogBinding = DeleteDialogBinding.inflate(layoutInflater)
                    dialog.setContentView(bindingDelete.root)

                    // This builds the same confirm and cancel dialog as the fragment branch, with
                    // this activity as the owner passed to the confirm listener.
                    bindingDelete.btnDelete.setOnClickListener(
                        DeleteConfirmClickListener(this@run, position, dialog, 4)
                    )

                    bindingDelete.btnCancel.setOnClickListener(
                        CancelButtonListener(dialog, 4)
                    )
                    dialog.show()
                }
            }

            // Toggling here refreshes passwordAdapter directly, without calling
            // accountViewModel.loadAccounts as the other handlers do.
            action.equals("fav", ignoreCase = true) -> {
                passwords[position].favValue = passwords[position].favValue?.not()
                passwords[position].favValue?.let { accountViewModel.updateFavValue(passwords[position].id, it) }
                passwordAdapter?.refreshList()

            }

            else -> {
                // The selection is stored before startActivity, so AddPasswordActivity is launched
                // only after the field holds this entry.
                AppConstants.selectedPassword = passwords[position]
                startActivity(Intent(this@run, AddPasswordActivity::class.java))
            }
        }
        Unit
    }

    /**
     * This handler serves the notes screen: positions index noteList, and any other action word
     * opens AddNoteActivity for that note.
     */
    private fun handleNoteAction(getItem: Any?, s: Any?): Any? = (owner as NotesActivity).run {
        val position = getItem as Int
        val action = s as String
        when {
            action.equals("copy", ignoreCase = true) -> {
                // For a note, copy takes the username field. Nothing is copied when it is null,
                // but the toast still appears.
                noteList[position].username?.let { copyToClipboard(it) }
                "Text Copied".showToastFromActivity(this@run)
            }

            action.equals("delete", ignoreCase = true) -> {
                synchronized(this@run) {
                    val dialog = Dialog(this@run)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val bindingDelete: DeleteDialogBinding = DeleteDialogBinding.inflate(layoutInflater)
                    dialog.setContentView(bindingDelete.root)

                    bindingDelete.btnDelete.setOnClickListener(
                        DeleteConfirmClickListener(this@run, position, dialog, 3)
                    )

                    bindingDelete.btnCancel.setOnClickListener(
                        CancelButtonListener(dialog, 3)
                    )
                    dialog.show()
                }
            }

            // The favourite toggle follows the fragment's pattern: flip a non-null flag, send the
            // new value by id, reload accounts, then refresh noteAdapter.
            action.equals("fav", ignoreCase = true) -> {
                noteList[position].favValue = noteList[position].favValue?.not()
                noteList[position].favValue?.let { accountViewModel.updateFavValue(noteList[position].id, it) }
                accountViewModel.loadAccounts()
                noteAdapter?.refreshList()
            }

            else -> {
                AppConstants.selectedNote = noteList[position]
                startActivity(Intent(this@run, AddNoteActivity::class.java))
            }
        }
        Unit
    }

    /**
     * This handler serves the identities screen: positions index identityList, and any other
     * action word opens AddIdentityActivity.
     */
    private fun handleIdentityAction(getItem: Any?,s:Any?): Any? = (owner as IdentitiesActivity).run {
        val position = getItem as Int
        val action = s as String
        when {
            action.equals("copy", ignoreCase = true) -> {
                // For an identity, copy takes the email field only.
                identityList[position].email?.let { copyToClipboard(it) }
                "Text Copied".showToastFromActivity(this@run)
            }

            action.equals("delete", ignoreCase = true) -> {
                synchronized(this@run) {
                    val dialog = Dialog(this@run)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val bindingDelete: DeleteDialogBinding = DeleteDialogBinding.inflate(layoutInflater)
                    dialog.setContentView(bindingDelete.root)

                    bindingDelete.btnDelete.setOnClickListener(
                        DeleteConfirmClickListener(this@run, position, dialog, 2)
                    )

                    bindingDelete.btnCancel.setOnClickListener(
                        CancelButtonListener(dialog, 2)
                    )
                    dialog.show()
                }
            }

            // After the toggle, the accounts are reloaded through accountViewModel before
            // identityAdapter is refreshed.
            action.equals("fav", ignoreCase = true) -> {
                identityList[position].favValue = identityList[position].favValue?.not()
                identityList[position].favValue?.let { accountViewModel.updateFavValue(identityList[position].id, it) }
                accountViewModel.loadAccounts()
                identityAdapter?.refreshList()

            }

            else -> {
                AppConstants.selectedIdentity = identityList[position]
                startActivity(Intent(this@run, AddIdentityActivity::class.java))
            }
        }
        Unit
    }

    /**
     * This handler serves the credit card screen: positions index cardList, and any other action
     * word opens AddCreditCardActivity.
     */
    private fun handleCreditCardAction(getItem: Any?,s:Any?): Any? = (owner as CreditCardActivity).run {
        val position = getItem as Int
        val action = s as String
        when {
            action.equals("copy", ignoreCase = true) -> {
                // For a card, copy takes the pin field only.
                cardList[position].pin?.let { copyToClipboard(it) }
                "Text Copied".showToastFromActivity(this@run)
            }

            action.equals("delete", ignoreCase = true) -> {
                synchronized(this@run) {
                    val dialog = Dialog(this@run)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val bindingDelete: DeleteDialogBinding = DeleteDialogBinding.inflate(layoutInflater)
                    dialog.setContentView(bindingDelete.root)

                    bindingDelete.btnDelete.setOnClickListener(
                        DeleteConfirmClickListener(this@run, position, dialog, 0)
                    )

                    bindingDelete.btnCancel.setOnClickListener(
                        CancelButtonListener(dialog, 0)
                    )
                    dialog.show()
                }
            }

            // The toggle sends the new value by card id, then reloads accounts and refreshes
            // cardAdapter.
            action.equals("fav", ignoreCase = true) -> {
                cardList[position].favValue = cardList[position].favValue?.not()
                cardList[position].favValue?.let { accountViewModel.updateFavValue(cardList[position].id, it) }
                accountViewModel.loadAccounts()
                cardAdapter?.refreshList()
            }

            else -> {
                AppConstants.selectedCard = cardList[position]
                startActivity(Intent(this@run, AddCreditCardActivity::class.java))
            }
        }
        Unit
    }

    /**
     * This handler serves the favourites screen, whose list can mix categories. So, like the
     * fragment branch, it chooses the copy field and the editor from each item rather than from
     * the screen.
     */
    private fun handleFavActions(getItem: Any?, s:Any?): Any? = (owner as FavActivity).run {
        val position = getItem as Int
        val action = s as String
        when {
            action.equals("copy", ignoreCase = true) -> {
                // The field is chosen in the same order as the fragment branch: the first
                // non-empty of password, pin and username, otherwise email.
                when {
                    favAccounts[position].password?.isNotEmpty() == true -> {
                        favAccounts[position].password?.let { copyToClipboard(it) }
                    }

                    favAccounts[position].pin?.isNotEmpty() == true -> {
                        favAccounts[position].pin?.let { copyToClipboard(it) }
                    }

                    favAccounts[position].username?.isNotEmpty() == true -> {
                        favAccounts[position].username?.let { copyToClipboard(it) }

                    }

                    else -> {
                        favAccounts[position].email?.let { copyToClipboard(it) }
                    }
                }
                "Text Copied".showToastFromActivity(this@run)
            }

            // The action words are checked before the category, in the order copy, fav, delete. So
            // an item of any category can be toggled or deleted from this screen.
            action.equals("fav", ignoreCase = true) -> {
                favAccounts[position].favValue = favAccounts[position].favValue?.not()
                favAccounts[position].favValue?.let { accountViewModel.updateFavValue(favAccounts[position].id, it) }
                accountViewModel.loadAccounts()
                favAdapter?.refreshList()
            }


            action.equals("delete", ignoreCase = true) -> {
                synchronized(this@run) {
                    val dialog = Dialog(this@run)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val bindingDelete: DeleteDialogBinding = DeleteDialogBinding.inflate(layoutInflater)
                    dialog.setContentView(bindingDelete.root)

                    bindingDelete.btnDelete.setOnClickListener(
                        DeleteConfirmClickListener(this@run, position, dialog, 1)
                    )

                    bindingDelete.btnCancel.setOnClickListener(
                        CancelButtonListener(dialog, 1)
                    )
                    dialog.show()
                }
            }

            // The editor is chosen by categoryType with exact string matches. It is opened with
            // startActivity from this activity rather than through navigateToActivity.
            favAccounts[position].categoryType == "Login" -> {
                AppConstants.selectedPassword = favAccounts[position]
                startActivity(Intent(this@run, AddPasswordActivity::class.java))
            }

            favAccounts[position].categoryType == "CreditCard" -> {
                AppConstants.selectedCard = favAccounts[position]
                startActivity(Intent(this@run, AddCreditCardActivity::class.java))
            }

            favAccounts[position].categoryType == "Notes" -> {
                AppConstants.selectedNote = favAccounts[position]
                startActivity(Intent(this@run, AddNoteActivity::class.java))
            }

            favAccounts[position].categoryType == "Identities" -> {
                AppConstants.selectedIdentity = favAccounts[position]
                startActivity(Intent(this@run, AddIdentityActivity::class.java))
            }

            else -> Log.i("TAG", "initViews:NO Type Found")
        }
        Unit
    }
}
