package com.dalveria.security.authentication.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.PositionClickListener
import app.dispatch.QueryDispatcher
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.hide
import com.dalveria.security.authentication.general.show
import com.dalveria.security.authentication.models.HowUseModel
import com.dalveria.security.authentication.views.activities.ViewActivity
import g1.V_2
import g1.y_2

/**
 * Items are held as Any and cast to HowUseModel on bind. Any other element type throws
 * ClassCastException.
 */
class HowUseAdapter(
    val activity: ViewActivity,
    val list: ArrayList<Any>,
    val onItemClick: QueryDispatcher
) : y_2() {

    override fun e(parent: ViewGroup): V_2 {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.list_that_method_item, parent, false)
        return UseHolder(view)
    }

    override fun a(): Int = list.size

    override fun d(holder: V_2, position: Int) {
        val useHolder = holder as UseHolder

        val item = list[position] as HowUseModel
        useHolder.title.text = item.desc

        // An image resource of 0 means no icon, so the card is hidden instead of loading it. A
        // recycled row's card is shown again for an item with an icon.
        if (item.image != 0) {
            useHolder.icon.setImageResource(item.image)
            useHolder.card.show()
        } else {
            useHolder.card.hide()
        }

        // The position is fixed when the row is bound, so rows must be rebound after items are
        // inserted or removed.
        useHolder.a.setOnClickListener(
            PositionClickListener(this, position, 2)
        )
    }
}
