// Stands for CameraX's use-case configuration internals under minified names: Option = a config key,
// I_2 = the common keys (m = target aspect ratio, n = target rotation, o = mirror mode), T_2.a = an
// immutable copy of a builder's options, U_2 / E_2 = the preview / image-analysis configs, H_2.e = the
// config check, L_2 = the lens-facing camera filter (1 = back).
package E

class Option(val name: String) {
    override fun toString(): String = name
}

object I_2 {
    @JvmField val m = Option("camerax.core.imageOutput.targetAspectRatio")
    @JvmField val n = Option("camerax.core.imageOutput.targetRotation")
    @JvmField val o = Option("camerax.core.imageOutput.mirrorMode")
}

class OptionsBundle(val values: Map<Option, Any?>)

object T_2 {
    @JvmStatic
    fun a(options: C.MutableOptions): OptionsBundle = OptionsBundle(LinkedHashMap(options.values))
}

class U_2(val options: OptionsBundle)

class E_2(val options: OptionsBundle)

object H_2 {
    /** A config is usable once it holds its target aspect ratio. */
    @JvmStatic
    fun e(config: Any) {
        val options = when (config) {
            is U_2 -> config.options
            is E_2 -> config.options
            else -> throw IllegalArgumentException("Not a use-case config: $config")
        }
        require(options.values.containsKey(I_2.m)) { "Missing ${I_2.m}" }
    }
}

class L_2(val lensFacing: Int)

// Also, for the library remnants of app.support.CallbackAdapter and app.listeners.UiRunnable:
// J_2 = a rotation listener (d(rotation)), K_2 = ImageReaderProxy (h() = acquireLatestImage),
// D_2 = a cursor step over the dropped-event rows (store, map, builder, kind), i = a stream-state tracker
// (b / c = add a callback), m_2 = a stream callback, j0_2 = a use-case attachment info (c = attached, d = active).
interface J_2 {
    fun d(rotationDegrees: C.j_2)
}

interface K_2 {
    fun h(): AutoCloseable?
}

class D_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Int)

abstract class i {
    abstract fun b(callback: m_2)
    abstract fun c(callback: P3.e_2)
}

abstract class m_2

abstract class j0_2 {
    @JvmField
    var c: Boolean = false

    @JvmField
    var d: Boolean = false
}

// W_2: a set of device quirks (b = whether one of a class is present, c = that quirk or null), used by
// view.insets.InsetsCompat.
class W_2(private val quirks: List<Any>) {
    fun b(quirkClass: Class<*>): Boolean = quirks.any { quirkClass.isInstance(it) }

    fun c(quirkClass: Class<*>): Any? = quirks.firstOrNull { quirkClass.isInstance(it) }
}
