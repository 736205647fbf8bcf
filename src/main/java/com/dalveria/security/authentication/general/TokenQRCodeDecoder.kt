/*
 * Reads QR text from camera frames. decode copies the frame's first plane into a byte array that
 * is kept between calls. It wraps those bytes as a luminance source and passes them through a
 * hybrid binarizer to the injected Reader.
 */
package com.dalveria.security.authentication.general

import app.support.CameraFrame
import com.google.zxing.BinaryBitmap
import com.google.zxing.FormatException
import com.google.zxing.ChecksumException
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.Reader

class TokenQRCodeDecoder(val reader: Reader) {
    /**
     * Buffer reused across frames; it only ever grows, never shrinks.
     */
    lateinit var imageData: ByteArray

    fun decode(image: CameraFrame): String? {
        val rowStride = image.frame.planes()[0].rowStride()
        // On the first call the buffer is sized height times row stride, e.g. 480 rows at stride
        // 640 give 307200 bytes.
        if (!::imageData.isInitialized) {
            imageData = ByteArray(image.height * rowStride)
        }

        // Locks the decoder, so one frame at a time fills the buffer, also one swapped in below.
        synchronized(this) {
            val yPlane = image.frame.planes()[0]
            val yBuffer = yPlane.buffer()
            val ySize = yBuffer.remaining()
            // When the plane holds more remaining bytes than the buffer, a new array of exactly
            // that size replaces it.
            if (ySize > imageData.size) {
                imageData = ByteArray(ySize)
            }
            yPlane.buffer().get(imageData, 0, ySize)

            // The row stride is used as the width, so any row padding is scanned as pixels too.
            val source =
                PlanarYUVLuminanceSource(imageData, rowStride, image.height, 0, 0, rowStride, image.height, false)

            // All three failure types return null; only FormatException is logged.
            return try {
                val result = reader.decode(BinaryBitmap(HybridBinarizer(source)))
                result.text
            } catch (e: NotFoundException) {
                null
            } catch (e: ChecksumException) {
                null
            } catch (e: FormatException) {
                e.printStackTrace()
                null
            }
        }
    }
}
