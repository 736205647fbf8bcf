// Stands for zxing types under invented names: DecodeResultHandler(3) = the QR code reader,
// ReadOnlyListIterator = a luminance source over a camera's luma plane (PlanarYUVLuminanceSource, no
// crop offset), ReadOnlyCollection / ScanException / ScanError = NotFound / Checksum / Format exceptions.
package decoding

import com.google.zxing.LuminanceSource
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.qrcode.QRCodeReader

class DecodeResultHandler(val kind: Int) : Reader by QRCodeReader()

class ReadOnlyListIterator(yuvData: ByteArray, dataWidth: Int, dataHeight: Int, width: Int, height: Int) :
    LuminanceSource(width, height) {
    private val source = PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight, 0, 0, width, height, false)

    override fun getRow(y: Int, row: ByteArray?): ByteArray = source.getRow(y, row)

    override fun getMatrix(): ByteArray = source.matrix
}

typealias ReadOnlyCollection = com.google.zxing.NotFoundException
typealias ScanException = com.google.zxing.ChecksumException
typealias ScanError = com.google.zxing.FormatException
