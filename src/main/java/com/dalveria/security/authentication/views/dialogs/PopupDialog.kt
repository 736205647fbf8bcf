/*
 * Shows a popup dialog built from card views and places it at the bottom of the screen. bindViews
 * looks up each required card, throws if one is absent, and stores the cards in a BindingHolder.
 * setupDialogListeners then makes card clicks close the dialog, so it depends on bindViews having
 * already set binding. onDestroy clears the holder.
 */
package com.dalveria.security.authentication.views.dialogs

import androidx.viewbinding.ViewBindings
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseDialog
import com.google.android.material.card.MaterialCardView
import holders.BindingHolder

class PopupDialog : BaseDialog() {
    private var binding: BindingHolder? = null
    override fun getLayoutId(): Int = R.layout.cv_popup

    override fun bindViews(view: View) {
        // missingId always holds the ID being looked up, so when a lookup fails and leaves the run
        // block early, the error below names the view that was not found.
        var missingId = 2131296467
        run {
            val firstCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = 2131296472
            val secondCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = 2131296476
            // The result is not kept, but a missing view still aborts binding.
            ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            missingId = 2131296480
            val thirdCard = ViewBindings.findChildViewById<MaterialCardView>(view, missingId) ?: return@run
            binding = BindingHolder(view as LinearLayout, firstCard, secondCard, thirdCard, 14)
            // Show the popup at the bottom of the screen
            val window = dialog?.window
            // The window is null when no dialog is attached, and then the default position is
            // kept.
            if (window != null) {
                val attributes = window.attributes
                attributes.gravity = Gravity.BOTTOM
                window.attributes = attributes
            }
            // The return skips the throw, so the code below runs only after a failed lookup.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * binding!! throws NullPointerException if this runs before bindViews or after onDestroy.
     */
    override fun setupDialogListeners() {
        (binding!!.fourth as MaterialCardView).setOnClickListener { dismiss() }
        (binding!!.second as MaterialCardView).setOnClickListener { dismiss() }
        (binding!!.third as MaterialCardView).setOnClickListener { dismiss() }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
