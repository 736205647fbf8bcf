// androidx.core's window-insets controller for releases before API 30 under a minified name, used by
// view.insets.InsetsCompat; holds the view it controls.
package O1

import android.view.View

class f_2(@JvmField val view: View, @JvmField val kind: Int)
