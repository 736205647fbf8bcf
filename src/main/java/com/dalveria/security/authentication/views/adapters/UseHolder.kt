/*
 * Holds the title, icon and card views of one row, found once by id when the holder is built.
 * Because the fields are non-null, a layout that lacks any of these ids fails when the holder is
 * built.
 */
package com.dalveria.security.authentication.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalveria.security.authentication.R
import com.google.android.material.card.MaterialCardView
import g1.V_2

class UseHolder(view: View) : V_2(view) {
    val title: TextView = view.findViewById(R.id.title)
    val icon: ImageView = view.findViewById(R.id.icon)
    val card: MaterialCardView = view.findViewById(R.id.card)
}
