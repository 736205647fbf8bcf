// Stands for dotsindicator's minified pager wrapper (BaseDotsIndicator.Pager): count() = the page count,
// host = the wrapped pager view. Named only by PositionClickListener's library-remnant kind 1.
package dots

interface PagerBinding {
    val host: Any?

    fun count(): Int
}

// ViewPager = AndroidX's ViewPager as the minified build names its members: l0 = "populate pending",
// u(item, velocity, smoothScroll, always) = setCurrentItemInternal.
abstract class ViewPager {
    @JvmField
    var l0: Boolean = false

    abstract fun u(item: Int, velocity: Int, smoothScroll: Boolean, always: Boolean)
}
