package com.dalveria.security.authentication.base

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment

abstract class BaseDialog :DialogFragment() {

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Dialog theme style resource
        setStyle(STYLE_NORMAL, 2132017454)
        val builder = AlertDialog.Builder(requireContext(), 2132017454)
        val inflater: LayoutInflater = requireActivity().layoutInflater
        // No parent is given because the AlertDialog supplies the container. Layout params
        // declared on the root are therefore ignored.
        val view = inflater.inflate(getLayoutId(), null)
        // Views are bound before listeners are set up, so the listeners can reference bound views.
        bindViews(view)
        setupDialogListeners()
        builder.setView(view)
        // Create the AlertDialog instance from the builder
        return builder.create()
    }

    /**
     * Set up the dialog's listeners.
     */
    abstract fun setupDialogListeners()

    /**
     * Provide the layout resource ID for the dialog.
     * @return The layout resource ID.
     */
    abstract fun getLayoutId(): Int

    /**
     * Bind views in the dialog.
     * @param view The root view of the inflated layout.
     */
    abstract fun bindViews(view: View)
}
