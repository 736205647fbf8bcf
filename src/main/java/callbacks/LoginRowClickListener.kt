package callbacks

import android.view.View
import com.dalveria.security.authentication.views.adapters.RvPasswordAdapter

/**
 * Login rows: sends the bound position to the adapter's listener (an AccountMenuHandler) with
 * "fav" for mode 0 (the visibility icon, which carries the favourite tint), "delete" for 1 (the
 * delete icon), "copy" for 2 and "item" for any other mode (the whole row).
 */
class LoginRowClickListener(val adapter: RvPasswordAdapter, val position: Int, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> adapter.listener.invoke(position, "fav")
            1 -> adapter.listener.invoke(position, "delete")
            2 -> adapter.listener.invoke(position, "copy")
            else -> adapter.listener.invoke(position, "item")
        }
    }
}
