/*
 * Shows passcode_layout as a dialog the user cannot dismiss by cancelling; its listener hook is
 * empty.
 */
package com.dalveria.security.authentication.views.dialogs;

import passcodelayout.PasscodeLayoutBinding;

import android.app.Dialog;
import android.view.View;

import com.dalveria.security.authentication.R;
import com.dalveria.security.authentication.base.BaseDialog;

public final class ChangePasswordDialog extends BaseDialog {
    @Override
    public final void setupDialogListeners() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.passcode_layout;
    }

    @Override
    public final void bindViews(View v) {
        PasscodeLayoutBinding.bind(v);
        Dialog dialog = getDialog();
        // getDialog can return null, in which case the cancel flag is skipped.
        if(dialog!=null){
            dialog.setCancelable(false);
        }
    }
}
