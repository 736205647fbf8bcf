// RecyclerView internals under invented or minified names (view-bounds check callback, the layout manager
// it measures against, child layout params with decor insets, and RecyclerView's static I(view) that
// dispatches a child's detach), used by the merged helper class TaggedWrapper; minimal types so those
// remnants compile.
package recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

interface BoundsCallback {
    fun getChildAt(index: Int): View?
    fun getParentStart(): Int
    fun getParentEnd(): Int
    fun getChildStart(view: View): Int
    fun getChildEnd(view: View): Int
}

interface BoundsLayoutManager {
    val extent: Int
    fun getStartPadding(): Int
    fun getEndPadding(): Int
    fun getChildAt(index: Int): View?
}

class ChildLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    val decorInsets = Rect()
}

class RecyclerView(context: Context) : androidx.recyclerview.widget.RecyclerView(context) {
    companion object {
        /** Tells the view's RecyclerView parent that the child is being detached. */
        @JvmStatic
        fun I(view: View) {
            (view.parent as? androidx.recyclerview.widget.RecyclerView)?.onChildDetachedFromWindow(view)
        }
    }
}
