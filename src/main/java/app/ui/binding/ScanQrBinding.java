/*
 * Holds the scan intro screen's root, scan button and back image, passed in already found and kept
 * in final fields.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The scan intro screen (layout activity_scan_qr_code); ScanQrCodeActivity looks the views up.
 */
public final class ScanQrBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialButton btnScan;
    @NonNull
    public final ImageView imgBack;

    public ScanQrBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnScan,
            @NonNull ImageView imgBack) {
        this.rootView = rootView;
        this.btnScan = btnScan;
        this.imgBack = imgBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Typed as LinearLayout, so callers can use the root without a cast.
        return rootView;
    }
}
