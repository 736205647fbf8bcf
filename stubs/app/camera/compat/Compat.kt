// Stands for CameraX's CameraCharacteristicsCompat under an invented name: get(key) reads a characteristic.
package app.camera.compat

import android.hardware.camera2.CameraCharacteristics

class CharacteristicsCompat(private val characteristics: CameraCharacteristics) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
