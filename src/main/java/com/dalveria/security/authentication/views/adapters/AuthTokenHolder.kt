/*
 * Row holder for a token item that looks up the token, status and delete images and the title,
 * subtitle, code and time texts once, at construction.
 */
package com.dalveria.security.authentication.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalveria.security.authentication.R
import g1.V_2

class AuthTokenHolder(view: View) : V_2(view) {

    val tokenIcon: ImageView = view.findViewById(R.id.imgToken)
    val statusIcon: ImageView = view.findViewById(R.id.imgTokenStatus)
    val deleteIcon: ImageView = view.findViewById(R.id.imgDelete)

    val titleText: TextView = view.findViewById(R.id.txtTokenTitle)
    val subtitleText: TextView = view.findViewById(R.id.txtTokenSubTitle)
    val codeText: TextView = view.findViewById(R.id.txtTokenCode)
    val timeText: TextView = view.findViewById(R.id.txtTokenTime)
}
