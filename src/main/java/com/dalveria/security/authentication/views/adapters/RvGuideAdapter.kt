/*
 * Fills guide rows from AddGuideModel entries: title, description and type go into three text
 * views, the title picks a brand icon, and the type picks the trailing arrow or web icon. A click
 * on a row goes to a PositionClickListener built with this adapter, the row position and the
 * number 4.
 */
package com.dalveria.security.authentication.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.PositionClickListener
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.general.loadDrawableRes
import com.dalveria.security.authentication.models.AddGuideModel
import com.dalveria.security.authentication.views.activities.GuideActivity
import g1.V_2
import g1.y_2
import app.listeners.GuideItemListener
import java.util.ArrayList

class RvGuideAdapter(
    val activity: GuideActivity,
    val items: ArrayList<AddGuideModel>,
    val onItemClick: GuideItemListener
) : y_2() {

    override fun a(): Int = items.size

    override fun d(holder: V_2, position: Int) {
        val itemHolder = holder as GuideHolder
        val item = items[position]

        itemHolder.titleText.text = item.title
        // stepText shows the description and descriptionText shows the type, so these text views
        // do not hold what their names suggest.
        itemHolder.stepText.text = item.description
        itemHolder.descriptionText.text = item.type

        // Titles are compared ignoring case. Any other non-null title gets the app logo through
        // loadDrawableRes, and a null title leaves the icon as it was.
        item.title?.let {
            when {
                it.equals("google",true)->itemHolder.stepIcon.setImageResource(R.drawable.ic_google)
                it.equals("github",true)->itemHolder.stepIcon.setImageResource(R.drawable.ic_github)
                it.equals("microsoft",true)->itemHolder.stepIcon.setImageResource(R.drawable.ic_microsoft)
                it.equals("facebook",true)->itemHolder.stepIcon.setImageResource(R.drawable.ic_facebook)
                it.equals("instagram",true)->itemHolder.stepIcon.setImageResource(R.drawable.ic_instagram)
                it.equals("twitter",true)->itemHolder.stepIcon.setImageResource(R.drawable.ic_twitter)
                it.equals("twitch",true)->itemHolder.stepIcon.setImageResource(R.drawable.ic_twitch)
                it.equals("discord",true)->itemHolder.stepIcon.setImageResource(R.drawable.ic_discord)
                it.equals("binance",true)->itemHolder.stepIcon.setImageResource(R.drawable.ic_binance)
                else->itemHolder.stepIcon.loadDrawableRes(R.drawable.ic_app_logo)
            }
        }
        // This reads descriptionText, which holds item.type. A type such as "Web guide" gets
        // ic_web, and a type without "web" in any letter case gets the right arrow.
        if (itemHolder.descriptionText.text.contains("web",true)){
            itemHolder.arrowIcon.setImageResource(R.drawable.ic_web)
        }
        else{
            itemHolder.arrowIcon.setImageResource(R.drawable.ic_arrow_right)
        }


        itemHolder.a.setOnClickListener(PositionClickListener(this, position,4))
    }

    override fun e(parent: ViewGroup): V_2 {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_guide_layout, parent, false)
        return GuideHolder(view)
    }
}
