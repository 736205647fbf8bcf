/*
 * Sets up a camera preview screen. The binding checks five views but keeps only the FrameLayout
 * root and the PreviewView. setUpObservers creates a TokenQRCodeDecoder around a ZXing
 * QRCodeReader and a four-thread pool, then posts a CreditCardRefreshTask holding this activity
 * onto the preview, so it runs on the main thread once the view is attached. onDestroy shuts that
 * pool down.
 */
package com.dalveria.security.authentication.views.activities

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBindings
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.ScanWindowFrameLayout
import com.dalveria.security.authentication.general.TokenQRCodeDecoder
import app.ui.binding.QRCodeScannerActivityBinding
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.ui.CreditCardRefreshTask

class QRCodeScannerActivity : BaseActivity<QRCodeScannerActivityBinding>() {
    override fun inflateBinding(): QRCodeScannerActivityBinding {
        val view = layoutInflater.inflate(2131492919, null, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var id = 2131296633
        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
            id = 2131296871
            if (ViewBindings.findChildViewById<ProgressBar>(view, id) != null) {
                id = 2131297036
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    id = 2131297119
                    val previewView = ViewBindings.findChildViewById<PreviewView>(view, id)
                    if (previewView != null) {
                        id = 2131297132
                        if (ViewBindings.findChildViewById<ScanWindowFrameLayout>(view, id) != null) {
                            // The other four views are only required to exist.
                            return QRCodeScannerActivityBinding(view as FrameLayout, previewView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var isCodeScanned: Boolean = false
    var tokenDecoder: TokenQRCodeDecoder? = null
    var cameraExecutor: ExecutorService? = null

    override fun initViews() {

    }

    override fun setUpObservers() {
        tokenDecoder = TokenQRCodeDecoder(QRCodeReader())
        // A fixed pool starts its threads as tasks arrive, up to four, and keeps them until
        // shutdown.
        cameraExecutor = Executors.newFixedThreadPool(4)

        // Start CreditCardRefreshTask
        binding.previewView.post(CreditCardRefreshTask(this, 5))
    }


   override fun initListeners() {

   }

    /**
     * shutdown() accepts no new tasks but lets running and queued ones finish, and it does not
     * wait for them. The ?. skips it if setUpObservers never ran.
     */
    override fun onDestroy() {
        // The pool made in setUpObservers ends with the screen.
        cameraExecutor?.shutdown()
        super.onDestroy()
    }
}
