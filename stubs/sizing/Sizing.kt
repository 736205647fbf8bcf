// Library-internal interface under an invented name (Material ExtendedFloatingActionButton's size), used by
// the merged helper class TaggedWrapper; a minimal type so that remnant compiles.
package sizing

import android.view.ViewGroup

interface ButtonSize {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getPaddingStart(): Int
    fun getPaddingEnd(): Int
    fun getLayoutParams(): ViewGroup.LayoutParams
}
