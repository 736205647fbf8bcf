// Stands for androidx ViewPager's OnPageChangeListener and PagerAdapter under the invented package "pager",
// in the shapes the app's classes override: onPageScrolled without the pixel offset; PagerAdapter methods
// taking the ViewPager itself (destroyItem, instantiateItem, startUpdate, finishUpdate, setPrimaryItem).
// Each forwards from the real ViewPager callbacks.
package pager

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

interface OnPageChangeListener : ViewPager.OnPageChangeListener {
    fun onPageScrolled(position: Int, positionOffset: Float)

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        onPageScrolled(position, positionOffset)

    override fun onPageScrollStateChanged(state: Int) {}
}

abstract class PagerAdapter : androidx.viewpager.widget.PagerAdapter() {
    abstract fun destroyItem(viewPager: ViewPager, position: Int, obj: Any)
    abstract fun finishUpdate()
    abstract fun instantiateItem(viewPager: ViewPager, position: Int): Any
    abstract fun setPrimaryItem(obj: Any)
    abstract fun startUpdate(viewPager: ViewPager)

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        destroyItem(container as ViewPager, position, obj)

    override fun finishUpdate(container: ViewGroup) = finishUpdate()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        instantiateItem(container as ViewPager, position)

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) = setPrimaryItem(obj)

    override fun startUpdate(container: ViewGroup) = startUpdate(container as ViewPager)
}
