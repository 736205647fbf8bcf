/*
 * Forwards a tap to RvAuthTokenAdapter's listener with the row position: kind 0 reports "menu"
 * with the holder's status icon, any other kind reports "item" with holder.a.
 */
package app.ui.list

import android.view.View
import com.dalveria.security.authentication.views.adapters.AuthTokenHolder
import com.dalveria.security.authentication.views.adapters.RvAuthTokenAdapter

class AuthTokenClickListener(val adapter: RvAuthTokenAdapter, val position: Int, val holder: AuthTokenHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> adapter.listener.invoke(position, "menu", holder.statusIcon)
            // a is the holder's item view
            else -> adapter.listener.invoke(position, "item", holder.a)
        }
    }
}
