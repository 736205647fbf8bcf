/*
 * Forwards a click on a list row, a pager dot or an adapter item to the target's handler, together
 * with a position fixed when the listener was built. Each branch casts the target, so its type
 * must match the variant.
 */
package app.click

import android.view.View

import dots.ViewPager

import com.dalveria.security.authentication.views.adapters.HowUseAdapter
import com.dalveria.security.authentication.views.adapters.RvGuideAdapter
import com.dalveria.security.authentication.views.adapters.RvGuideDetailsAdapter
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import dots.PagerBinding
import app.ui.list.AccountListAdapter

class PositionClickListener(@JvmField val target: Any, @JvmField val position: Int, @JvmField val variant: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                // Variant 0 re-raises the click as an item click on the list view. The position is
                // offset by the header count, so with 2 headers position 3 is reported as index 5
                // while the id stays 3. It throws if the list has no item listener.
                val holder = target as ListHolder
                val onItemClickListener = holder.listView.onItemClickListener
                val listView = holder.listView
                onItemClickListener!!.onItemClick(listView, view, listView.headerViewsCount + position, position.toLong())
            }
            1 -> {
                val dotsIndicator = target as DotsIndicator
                if (dotsIndicator.dotsClickable) {
                    val pager = dotsIndicator.pager
                    // Only jump to pages that exist.
                    if (position < (if (pager != null) (pager as PagerBinding).count() else 0)) {
                        val pager2 = dotsIndicator.pager!!
                        val viewPager = (pager2 as PagerBinding).host as ViewPager
                        viewPager.l0 = false
                        viewPager.u(position, 0, true, false)
                    }
                }
            }
            2 -> (target as HowUseAdapter).onItemClick.invoke(position)
            // The adapter variants pass only the position; variant 3 casts its listener to a
            // function at call time, and every variant above 4 goes to the guide-details adapter.
            3 -> ((target as AccountListAdapter).listener as (Any?) -> Any?).invoke(position)
            4 -> (target as RvGuideAdapter).onItemClick.invoke(position)
            else -> (target as RvGuideDetailsAdapter).onItemClick.invoke(position)
        }
    }
}
