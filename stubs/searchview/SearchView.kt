// Stands for AppCompat's SearchView (androidx.appcompat.widget.SearchView) as the minified build names its members:
// f0 = the query text field, L0 = the stored user query, k0 / m0 = the search-hint icon and the voice button,
// K0 / D0 = "voice search enabled" and "iconified" flags, x(hasText) = update the submit button, t() = update the
// close button, w() = update the voice button. Only FilterTextWatcher's library-remnant branch (kind 1) names it.
package searchview

import android.view.View
import android.widget.EditText

abstract class SearchView {
    @JvmField
    var L0: CharSequence? = null

    @JvmField
    var f0: EditText? = null

    @JvmField
    var K0: Boolean = false

    @JvmField
    var D0: Boolean = false

    @JvmField
    var k0: View? = null

    @JvmField
    var m0: View? = null

    abstract fun x(hasText: Boolean)

    abstract fun t()

    abstract fun w()
}
