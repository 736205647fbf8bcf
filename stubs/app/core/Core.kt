// Stands for Play Billing's QueryProductDetailsParams under the invented name app.core.ProductQueryParams.
package app.core

class ProductQueryParams(@JvmField val params: com.android.billingclient.api.QueryProductDetailsParams)

// ZoomControl: CameraX's zoom range and zoom-ratio request option under an invented name.
interface ZoomControl {
    fun getMinZoom(): Float
    fun getMaxZoom(): Float
    fun setZoomRatio(builder: androidx.camera.camera2.interop.CaptureRequestOptions.Builder)
}
