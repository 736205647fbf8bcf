/*
 * Closes the given bottom sheet on click; both branches call dismiss, so kind never changes the
 * result.
 */
package app.listeners

import android.view.View

class DialogDismissListener(private val dialog: com.google.android.material.bottomsheet.BottomSheetDialog, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }

}
