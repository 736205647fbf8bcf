package app.ui.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalveria.security.authentication.R
import g1.V_2

/**
 * Holder of the Passwords tab rows (adapter kind 5). Binds to the same vault_list_item ids as the
 * other account holders.
 */
class BiometricPromptBuilder(view: View) : V_2(view) {
    val title: TextView = view.findViewById(R.id.account_name_text)
    val subtitle: TextView = view.findViewById(R.id.account_email_text)
    val editIcon: ImageView = view.findViewById(R.id.edit_icon)
    val deleteIcon: ImageView = view.findViewById(R.id.delete_icon)
    val maskedText: TextView = view.findViewById(R.id.masked_text)
    val favIcon: ImageView = view.findViewById(R.id.fav_icon)
}
