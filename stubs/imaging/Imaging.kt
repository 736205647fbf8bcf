// Stands for zxing's BinaryBitmap under an invented name.
package imaging

typealias ProductDetailsParamsBuilder = com.google.zxing.BinaryBitmap

// Also ImageReaderProxy's image-available callback under invented names (MultiEventHandler's library
// remnant): ImageSource (acquireLatestImage) and ImageAvailableListener (onImageAvailable(source)).
interface ImageSource {
    fun acquireLatestImage(): Any?
}

interface ImageAvailableListener {
    fun onImageAvailable(p1: ImageSource)
}
