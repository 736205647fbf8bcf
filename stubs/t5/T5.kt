// okio's buffer-to-path conversion under a minified name, used by view.insets.InsetsCompat: c_2.d(buffer,
// normalize) reads the buffer's text as a path, normalizing "." and ".." segments when asked.
package t5

import s5.e_2
import s5.q_2

object c_2 {
    @JvmStatic
    fun d(buffer: e_2, normalize: Boolean): q_2 {
        val text = buffer.readUtf8()
        return q_2(if (normalize) java.io.File(text).toPath().normalize().toString() else text)
    }
}
