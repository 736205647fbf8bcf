/*
 * Holds the export dialog's views once they are found. inflate creates the dialog_export layout
 * and hands its root to bind. bind looks up the name field and the three buttons by id and wraps
 * them, together with the root card, in a new instance. Callers can either inflate a fresh layout
 * or call bind on a root they already hold; in both cases getRoot returns the card that bind
 * received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalveria.security.authentication.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The export dialog (layout dialog_export): a file-name field with cancel, share and save buttons.
 */
public final class ExportDialogBinding implements ViewBinding {
    /**
     * The layout's root as cast in bind, and the view getRoot returns.
     */
    @NonNull
    public final MaterialCardView rootCard;
    /**
     * Looked up under R.id.exportName, so the field name and the id it is found by differ.
     */
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton shareButton;
    @NonNull
    public final MaterialButton saveButton;

    public ExportDialogBinding(@NonNull MaterialCardView rootCard, @NonNull TextInputEditText passwordInput,
            @NonNull MaterialButton cancelButton, @NonNull MaterialButton shareButton,
            @NonNull MaterialButton saveButton) {
        this.rootCard = rootCard;
        this.passwordInput = passwordInput;
        this.cancelButton = cancelButton;
        this.shareButton = shareButton;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static ExportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no layout params from a container are applied and nothing is
        // attached; the caller adds getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and only then adds the root when attachToParent is true, so
        // parent is read only in that case.
        View root = inflater.inflate(R.layout.dialog_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExportDialogBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, and each nested check overwrites it before the
        // next lookup. When a lookup fails, id is therefore the first missing view: if exportShare
        // is absent, id is still R.id.exportShare when the exception below is built.
        int id = R.id.exportName;
        TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
        if (passwordInput != null) {
            id = R.id.exportCancel;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton != null) {
                id = R.id.exportShare;
                MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
                if (shareButton != null) {
                    id = R.id.exportSave;
                    MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        // The cast requires the layout's root to be a MaterialCardView; any other
                        // root type throws ClassCastException here.
                        return new ExportDialogBinding((MaterialCardView) rootView, passwordInput,
                                cancelButton, shareButton, saveButton);
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
