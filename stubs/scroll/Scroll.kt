// Stands for a page-scroll callback under the invented name scroll.PageScrollListener (OnBoardingPageListener kind 0).
package scroll

interface PageScrollListener {
    fun onScrolled(position: Int, positionOffset: Float)
}
