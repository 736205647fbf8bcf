package app.ui.list

import android.view.View
import app.security.menu.AccountMenuHandler

/**
 * Rows of the Passwords tab list (adapter kind 5), where the delete icon is bound with kind 0 and
 * the fav icon with kind 2: sends the bound position with "delete" for 0, "copy" for 1, "fav" for 2
 * and "item" for any other kind to the adapter's AccountMenuHandler.
 */
class EntryActionListener(val adapter: AccountListAdapter, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) { when (kind) {
        0 -> ((adapter.listener) as AccountMenuHandler).invoke(position, "delete")
        1 -> ((adapter.listener) as AccountMenuHandler).invoke(position, "copy")
        2 -> ((adapter.listener) as AccountMenuHandler).invoke(position, "fav")
        else -> ((adapter.listener) as AccountMenuHandler).invoke(position, "item")
    } } }
