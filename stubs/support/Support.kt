// Stands for the popup-menu library's show action under an invented name: kind 4 shows the popup
// under its anchor.
package support

import android.view.View

class PopupRunnable(val kind: Int, val popup: C4.j_2, val anchor: View) : Runnable {
    override fun run() {
        popup.showAt(anchor)
    }
}
