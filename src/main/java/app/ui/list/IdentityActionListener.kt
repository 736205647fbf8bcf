package app.ui.list

import android.view.View
import app.security.menu.AccountMenuHandler

/**
 * Identity rows: sends the bound position with "fav" for 0, "copy" for 1, "delete" for 2 and
 * "item" for any other kind to the adapter's AccountMenuHandler.
 */
class IdentityActionListener(val adapter: AccountListAdapter, val position: Int, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) { when (kind) {
        0 -> ((adapter.listener) as AccountMenuHandler).invoke(position, "fav")
        1 -> ((adapter.listener) as AccountMenuHandler).invoke(position, "copy")
        2 -> ((adapter.listener) as AccountMenuHandler).invoke(position, "delete")
        else -> ((adapter.listener) as AccountMenuHandler).invoke(position, "item")
    } } }
