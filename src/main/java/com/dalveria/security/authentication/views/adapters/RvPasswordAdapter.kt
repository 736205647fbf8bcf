/*
 * Shows saved AccountEntity entries as rows, tints the visibility icon red for favourites and grey
 * otherwise, and attaches four LoginRowClickListeners that share the bound position. The listeners
 * are numbered 0 to 3, in order, for the visibility icon, the icon view, the copy icon and the
 * whole row.
 */
package com.dalveria.security.authentication.views.adapters

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import callbacks.LoginRowClickListener
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.capitalize
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.views.activities.PasswordActivity
import app.security.menu.AccountMenuHandler
import g1.V_2
import g1.y_2
import java.util.ArrayList

class RvPasswordAdapter(
    val activity: PasswordActivity,
    val items: ArrayList<AccountEntity>,
    val listener: AccountMenuHandler
) : y_2() {

    override fun a(): Int = items.size

    override fun d(holder: V_2, position: Int) {
        val itemHolder = holder as PasswordHolder
        val item = items[position]

        // titleText holds the username, usernameText holds the email, and passwordText holds the
        // username passed through capitalize(), so the view names do not match their contents. A
        // null username leaves titleText and passwordText empty.
        itemHolder.titleText.text = item.username
        itemHolder.usernameText.text = item.email
        itemHolder.passwordText.text = item.username?.capitalize()

        val context = activity

        // Only favValue == true gives the red tint; false and null both get text_grey. SRC_IN
        // paints the icon's shape in the tint colour.
        if(item.favValue == true){
            itemHolder.visibilityIcon.setColorFilter(
                ContextCompat.getColor(context, android.R.color.holo_red_light), PorterDuff.Mode.SRC_IN
            )
        }
        else{
            itemHolder.visibilityIcon.setColorFilter(
                ContextCompat.getColor(context, R.color.text_grey), PorterDuff.Mode.SRC_IN
            )
        }



        itemHolder.visibilityIcon.setOnClickListener(LoginRowClickListener(this, position,0))
        itemHolder.iconView.setOnClickListener(LoginRowClickListener(this, position,1))
        itemHolder.copyIcon.setOnClickListener(LoginRowClickListener(this, position,2))
        itemHolder.a.setOnClickListener(LoginRowClickListener(this, position,3))
    }

    /** Redraws every row after an entry changed in place (the favourite flag). */
    fun refreshList() = c()

    override fun e(parent: ViewGroup): V_2 {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_password_layout, parent, false)
        return PasswordHolder(view)
    }
}
