/*
 * Row holder for a guide step that finds the step icon, title, description, step text and arrow
 * views once, at construction.
 */
package com.dalveria.security.authentication.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalveria.security.authentication.R
import g1.V_2

class GuideHolder(view: View) : V_2(view) {

    val stepIcon: ImageView = view.findViewById(R.id.imgStepIcon)
    val titleText: TextView = view.findViewById(R.id.txtTitle)
    val descriptionText: TextView = view.findViewById(R.id.txtStepDescription)
    val stepText: TextView = view.findViewById(R.id.txtStepText)
    val arrowIcon: ImageView = view.findViewById(R.id.imgStepArrow)
}
