/*
 * Row holder for a saved password that finds its title, username, password text and the copy,
 * visibility and delete images once.
 */
package com.dalveria.security.authentication.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalveria.security.authentication.R
import g1.V_2

class PasswordHolder(view: View) : V_2(view) {

    val titleText: TextView = view.findViewById(R.id.txtTitle)
    val usernameText: TextView = view.findViewById(R.id.txtPasswordUsername)

    /**
     * Despite its name, this field holds the view with id imgDelete.
     */
    val iconView: ImageView = view.findViewById(R.id.imgDelete)
    val copyIcon: ImageView = view.findViewById(R.id.imgPasswordCopy)

    val passwordText: TextView = view.findViewById(R.id.txtPassword)
    val visibilityIcon: ImageView = view.findViewById(R.id.imgPasswordVisibility)
}
