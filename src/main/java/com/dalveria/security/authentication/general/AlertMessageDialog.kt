package com.dalveria.security.authentication.general

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ads.DialogClickListener

/**
 * Shows the text of the "message" argument with an OK button that dismisses it.
 */
class AlertMessageDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString("message"))
            .setPositiveButton(android.R.string.ok, DialogClickListener(0))
            .create()
    }

    companion object {
        const val TAG = "AlertMessageDialog"
    }
}
