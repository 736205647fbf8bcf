// Material's ViewUtils window-insets helpers under minified names, used by view.insets.InsetsCompat:
// p_2 = OnApplyWindowInsetsListener (d = onApplyWindowInsets with the view's initial padding),
// q_2 = RelativePadding (a start, b top, c end, d bottom).
package I3

import android.view.View
import r0.u0_2

interface p_2 {
    fun d(view: View, insets: u0_2, padding: q_2): u0_2
}

class q_2(@JvmField var a: Int, @JvmField var b: Int, @JvmField var c: Int, @JvmField var d: Int)
