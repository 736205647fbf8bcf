// Stands for androidx ViewPager's PagerAdapter under its minified name B1.a_2: c() = getCount,
// e(view, object) = isViewFromObject, d(pager, position) = instantiateItem, a(pager, position, object) = destroyItem.
package B1

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

abstract class a_2 : androidx.viewpager.widget.PagerAdapter() {
    abstract fun c(): Int
    abstract fun e(view: View, obj: Any): Boolean
    abstract fun d(pager: ViewPager, position: Int): Any
    abstract fun a(pager: ViewPager, position: Int, obj: Any)

    override fun getCount(): Int = c()
    override fun isViewFromObject(view: View, obj: Any): Boolean = e(view, obj)
    override fun instantiateItem(container: ViewGroup, position: Int): Any = d(container as ViewPager, position)
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = a(container as ViewPager, position, obj)
}
