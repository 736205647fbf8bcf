/*
 * Row holder for a language choice that finds the flag image, language name and selection radio
 * button once, at construction.
 */
package com.dalveria.security.authentication.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.dalveria.security.authentication.R
import g1.V_2

class LanguageHolder(view: View) : V_2(view) {

    val flagIcon: ImageView = view.findViewById(R.id.imgFlag)
    val languageName: TextView = view.findViewById(R.id.txtLanguage)
    val selectedRadio: RadioButton = view.findViewById(R.id.radioBtn)
}
