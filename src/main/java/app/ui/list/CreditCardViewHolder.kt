/*
 * Holds the views of one credit card row, found once by id so kind 1 binding can reuse them;
 * Kotlin's null check makes construction throw if vault_list_item lacks any id.
 */
package app.ui.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalveria.security.authentication.R
import g1.V_2

class CreditCardViewHolder(view: View) : V_2(view) {
    val title: TextView = view.findViewById<TextView>(R.id.account_name_text)
    val subtitle: TextView = view.findViewById<TextView>(R.id.account_email_text)
    val editIcon: ImageView = view.findViewById(R.id.edit_icon)
    val deleteIcon: ImageView = view.findViewById(R.id.delete_icon)
    val maskedText: TextView = view.findViewById<TextView>(R.id.masked_text)
    val favIcon: ImageView = view.findViewById<ImageView>(R.id.fav_icon)
}
