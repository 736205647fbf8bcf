/*
 * Fills guide-detail rows from AddGuideDetailsModel entries: the image is loaded through
 * loadImageWithProgress with the activity, and title, steps and description go into three text
 * views. A click on a row goes to a PositionClickListener built with this adapter, the position
 * and the number 5.
 */
package com.dalveria.security.authentication.views.adapters

import app.readonly.CallbackAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.PositionClickListener
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.loadImageWithProgress
import com.dalveria.security.authentication.models.AddGuideDetailsModel
import com.dalveria.security.authentication.views.activities.GuideDetailsActivity
import g1.V_2
import g1.y_2
import java.util.ArrayList

class RvGuideDetailsAdapter(
    val activity: GuideDetailsActivity,
    val items: ArrayList<AddGuideDetailsModel>,
    val onItemClick: CallbackAdapter
) : y_2() {

    override fun a(): Int = items.size

    override fun d(holder: V_2, position: Int) {
        val itemHolder = holder as DetailsHolder
        val item = items[position]

        loadImageWithProgress(itemHolder.iconView,activity,item.image)
        itemHolder.labelText.text = item.title
        // steps goes through toString() before it is shown, so it appears as plain text.
        itemHolder.valueText.text = item.steps.toString()
        itemHolder.hintText.text = item.description

        itemHolder.a.setOnClickListener(PositionClickListener(this, position,5))
    }

    override fun e(parent: ViewGroup): V_2 {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_guide_details, parent, false)
        return DetailsHolder(view)
    }
}
