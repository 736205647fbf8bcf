/*
 * Holds the camera screen's root frame and its PreviewView, passed in already found; getRoot
 * returns the frame typed as FrameLayout.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

/**
 * The camera screen (layout 0x7f0c0037); only the root and the preview are kept.
 */
public final class QRCodeScannerActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * The CameraX view that displays frames once a Preview use case is connected to its surface
     * provider.
     */
    @NonNull
    public final PreviewView previewView;

    public QRCodeScannerActivityBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView) {
        this.rootView = rootView;
        this.previewView = previewView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
