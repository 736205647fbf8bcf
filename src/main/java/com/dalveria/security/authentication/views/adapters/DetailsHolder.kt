/*
 * Row holder for a detail item that finds its icon, label, value and hint views once, when the row
 * is created.
 */
package com.dalveria.security.authentication.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalveria.security.authentication.R
import g1.V_2

class DetailsHolder(view: View) : V_2(view) {

    val iconView: ImageView = view.findViewById(R.id.imgIcon)
    val labelText: TextView = view.findViewById(R.id.txtLabel)
    val valueText: TextView = view.findViewById(R.id.txtValue)
    val hintText: TextView = view.findViewById(R.id.txtHint)
}
