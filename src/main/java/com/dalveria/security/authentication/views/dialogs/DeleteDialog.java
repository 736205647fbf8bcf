/*
 * Shows delete_dialog as a dialog; bindViews binds its layout without keeping the binding, and the
 * listener hook is empty.
 */
package com.dalveria.security.authentication.views.dialogs;

import android.view.View;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseDialog;

import app.ui.binding.DeleteDialogBinding;

public final class DeleteDialog extends BaseDialog {
    @Override
    public final void setupDialogListeners() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.delete_dialog;
    }

    @Override
    public final void bindViews(View v) {
        DeleteDialogBinding.bind(v);
    }
}
