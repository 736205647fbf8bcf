/*
 * Inflates the delete_dialog layout, or wraps one that is already inflated, and finds its two
 * buttons by id. Both inflate forms end in bind, which throws if either button is absent, so a
 * binding only exists when both buttons are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveria.security.authentication.R;
import com.google.android.material.button.MaterialButton;

/**
 * The confirm dialog (layout delete_dialog): a confirm button and a cancel button.
 */
public final class DeleteDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MaterialButton btnDelete;
    @NonNull
    public final MaterialButton btnCancel;

    public DeleteDialogBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton btnDelete,
            @NonNull MaterialButton btnCancel) {
        this.rootLayout = rootLayout;
        this.btnDelete = btnDelete;
        this.btnCancel = btnCancel;
    }

    // The same buttons under the names the other screens use.

    @NonNull
    public MaterialButton getBtnConfirm() {
        return btnDelete;
    }

    @NonNull
    public MaterialButton getConfirmButton() {
        return btnDelete;
    }

    @NonNull
    public MaterialButton getCancelButton() {
        return btnCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach the root anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false and adds the root afterwards, so bind always gets the
        // layout's own root. Asking to attach needs a non-null parent.
        View root = inflater.inflate(R.layout.delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteDialogBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the message names the missing button. With
        // btnDelete found and btnCancel absent, it names btnCancel.
        int id = R.id.btnDelete;
        MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
        if (btnDelete != null) {
            id = R.id.btnCancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                // The root is cast to LinearLayout, so a layout with another root type fails here
                // with ClassCastException.
                return new DeleteDialogBinding((LinearLayout) rootView, btnDelete, btnCancel);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
