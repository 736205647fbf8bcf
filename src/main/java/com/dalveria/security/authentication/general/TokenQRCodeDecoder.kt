package com.dalveria.security.authentication.general

import app.support.CameraFrame
import imaging.ProductDetailsParamsBuilder
import decoding.ScanError
import decoding.ScanException
import decoding.ReadOnlyCollection
import decoding.ReadOnlyListIterator
import binarization.SignUpSuccessListener
import scanner.CodeReader

class TokenQRCodeDecoder(val reader: CodeReader) {
    lateinit var imageData: ByteArray

    /**
     * Reuses one luma buffer across frames; it is only replaced when a frame's plane holds more
     * bytes than it.
     */
    fun decode(image: CameraFrame): String? {
        val rowStride = image.frame.planes()[0].rowStride()
        if (!::imageData.isInitialized) {
            imageData = ByteArray(image.height * rowStride)
        }

        // Locks the decoder, so one frame at a time fills the buffer, also one swapped in below.
        synchronized(this) {
            val yPlane = image.frame.planes()[0]
            val yBuffer = yPlane.buffer()
            val ySize = yBuffer.remaining()
            if (ySize > imageData.size) {
                imageData = ByteArray(ySize)
            }
            yPlane.buffer().get(imageData, 0, ySize)

            // Width is passed as rowStride, so row padding is decoded too; 1088 stride × 1080 rows
            // is 1,175,040 bytes.
            val source =
                ReadOnlyListIterator(imageData, rowStride, image.height, rowStride, image.height)

            // All three failure types return null; only ScanError is logged.
            return try {
                val result = reader.decode(ProductDetailsParamsBuilder(SignUpSuccessListener(source)))
                result.text as String?
            } catch (b: ReadOnlyCollection) {
                null
            } catch (c: ScanException) {
                null
            } catch (a: ScanError) {
                a.printStackTrace()
                null
            }
        }
    }
}
