// Invented names in app.ui used by WebViewCallbackAdapter: ViewCallback = a view callback marker; ViewSource =
// something that shows one view, which makes it a ViewBinding of that view (getRoot = getView).
package app.ui

import android.view.View
import androidx.viewbinding.ViewBinding

interface ViewCallback

interface ViewSource : ViewBinding {
    fun getView(): View

    override fun getRoot(): View = getView()
}
