/*
 * Shows LanguageModel entries as rows with a flag, a name and a radio button whose checked state
 * follows isChecked. The radio button and the whole row each get a LanguageClickListener for the
 * same position; the last argument, 0 or 1, tells the two apart.
 */
package com.dalveria.security.authentication.views.adapters

import app.readonly.CallbackAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import callbacks.LanguageClickListener
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.models.LanguageModel
import com.dalveria.security.authentication.views.activities.LanguageActivity
import g1.V_2
import g1.y_2
import java.util.ArrayList

class RvLanguageAdapter(
    val activity: LanguageActivity,
    val items: ArrayList<LanguageModel>,
    val listener: CallbackAdapter
) : y_2() {

    override fun a(): Int = items.size

    override fun d(holder: V_2, position: Int) {
        val itemHolder = holder as LanguageHolder
        val item = items[position]

        // A null icon leaves the flag view as it was.
        item.icon?.let { itemHolder.flagIcon.setImageResource(it) }
        itemHolder.languageName.text = item.languageName
        // A null isChecked counts as unchecked.
        itemHolder.selectedRadio.isChecked = item.isChecked == true
        itemHolder.selectedRadio.setOnClickListener(LanguageClickListener(this,position,0))

        itemHolder.a.setOnClickListener(LanguageClickListener(this,position,1))
    }

    override fun e(parent: ViewGroup): V_2 {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_language_layout, parent, false)
        return LanguageHolder(view)
    }
}
