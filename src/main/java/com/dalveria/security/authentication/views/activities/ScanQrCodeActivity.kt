/*
 * Shows the QR scanning screen, inflating its layout by hand and checking that each required child
 * view exists before building the binding. The back image and scan button each get a
 * ScanQrClickListener, with codes 0 and 1. setUpObservers shows the scan button and sets
 * scanRequestCode. Until then the code stays null, so onActivityResult ignores every result. After
 * that, a cancelled or OK result for that code closes the screen.
 */
package com.dalveria.security.authentication.views.activities

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.listeners.ScanQrClickListener
import app.ui.binding.ScanQrBinding
import com.dalveria.security.authentication.R
import com.dalveria.security.authentication.base.BaseActivity
import com.dalveria.security.authentication.general.show
import com.google.android.material.button.MaterialButton
import pl.droidsonroids.gif.GifImageView

class ScanQrCodeActivity : BaseActivity<ScanQrBinding>() {

    var scanRequestCode: Int? = null

    override fun inflateBinding(): ScanQrBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_scan_qr_code, null, false)
        // missingId is moved forward before each lookup, so the exception names the first view
        // that is absent.
        var missingId = R.id.btnScan
        val btnScan: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btnScan)
        if (btnScan != null) {
            missingId = R.id.imgBack
            val imgBack: ImageView? = ViewBindings.findChildViewById(view, R.id.imgBack)
            if (imgBack != null) {
                missingId = R.id.imgGif
                if (ViewBindings.findChildViewById<GifImageView>(view, R.id.imgGif) != null) {
                    // The cast throws ClassCastException if the layout root is not a LinearLayout.
                    val root = view as LinearLayout
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.txtScanQr) != null) {
                        // imgGif and txtScanQr are only checked for presence; the binding keeps
                        // just the root, scan button and back image.
                        return ScanQrBinding(root, btnScan, imgBack)
                    }
                    missingId = R.id.txtScanQr
                }
            }
        }
        // getResourceName gives the full resource name, such as package:id/btnScan, for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        binding.imgBack.setOnClickListener(ScanQrClickListener(this, 0))
        binding.btnScan.setOnClickListener(ScanQrClickListener(this, 1))
    }

    override fun initListeners() {}

    override fun setUpObservers() {
        binding.btnScan.show()
        scanRequestCode = 1013
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Leave the screen when the scan was cancelled or a token was stored
        if (scanRequestCode != null &&
            requestCode == scanRequestCode &&
            (resultCode == RESULT_CANCELED || resultCode == RESULT_OK)
        ) {
            finish()
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
