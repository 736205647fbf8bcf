// Stands for CameraX's image-analysis types under their minified names, plus the camera device itself,
// which no test host has. V_2 = an image (ImageProxy: planes, size, info E() with a() = tag, b() = time),
// g_2 = its info (ImmutableImageInfo), f0_2 = the image handed to the analyzer (SettableImageProxy:
// f = width, T = height, d = lock, cropRect), J_2 = the analyzer host (ImageAnalysisAbstractAnalyzer: f0 = attached,
// e = rotation disabled, b = relative rotation, i() = setAnalyzer). CameraDevice is the stand-in for the
// device: the analysis bound to a lifecycle owner receives the frames a run or a test supplies, and
// they go through the app's own analyzer step (app.support.ImageAnalyzerTask), where zxing decodes them.
package C

import android.graphics.Matrix
import android.graphics.Rect
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.support.CallbackAdapter
import app.support.CameraFrame
import app.support.ImageAnalyzerTask
import com.google.common.util.concurrent.ListenableFuture
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/** One plane of pixel rows. */
interface ImagePlane {
    fun rowStride(): Int
    fun buffer(): ByteBuffer
}

/** Capture details of an image: a() = its tag, b() = its timestamp. */
interface ImageDetails {
    fun a(): Any?
    fun b(): Long
}

interface V_2 : AutoCloseable {
    fun planes(): Array<ImagePlane>
    fun width(): Int
    fun height(): Int
    fun E(): ImageDetails
}

class g_2(val tag: Any?, val timestamp: Long, val rotationDegrees: Int, val sensorToBuffer: Matrix) : ImageDetails {
    override fun a(): Any? = tag
    override fun b(): Long = timestamp
}

class f0_2(image: V_2, resolution: Any?, val info: g_2) : CameraFrame(image) {
    @JvmField val f: Int = image.width()
    @JvmField val T: Int = image.height()
    @JvmField val d: Any = Any()
    /** The crop rectangle (setCropRect), set under the lock d. */
    @JvmField var cropRect: Rect? = null
}

/** A grey (luma-only) frame: one plane of width x height bytes, as a YUV camera gives its Y plane. */
class LumaFrame(private val luma: ByteArray, private val width: Int, private val height: Int) : V_2 {
    private val time = System.nanoTime()
    private var closed = false

    override fun planes(): Array<ImagePlane> = arrayOf(object : ImagePlane {
        override fun rowStride(): Int = width
        override fun buffer(): ByteBuffer = ByteBuffer.wrap(luma)
    })

    override fun width(): Int = width
    override fun height(): Int = height
    override fun E(): ImageDetails = g_2(null, time, 0, Matrix())
    override fun close() {
        closed = true
    }
}

open class J_2 {
    @JvmField var f0: Boolean = false
    @JvmField var e: Boolean = false
    @JvmField var b: Int = 0
    /** The lifecycle owner (the scanning activity) the analysis is bound to. */
    @JvmField var owner: Any? = null
    private var executor: Executor? = null
    private var analyzer: Any? = null

    fun i(executor: Executor, analyzer: Any?) {
        this.executor = executor
        this.analyzer = analyzer
    }

    /** Hands one image to the analyzer on its executor; the future completes when it is done. */
    fun analyzeImage(image: V_2): ListenableFuture<Any?> =
        CallbackToFutureAdapter.getFuture { completer ->
            val task = ImageAnalyzerTask(this, image, Matrix(), image, Rect(), CallbackAdapter(j3.h_2(owner), 0), completer)
            val runner = executor
            if (runner == null) task.run() else runner.execute(task)
            "analyzeImage"
        }
}

/** The camera device stand-in. */
object CameraDevice {
    @Volatile
    private var bound: J_2? = null

    /** Binding an analysis to [owner] attaches its analyzer host. */
    @JvmStatic
    fun bind(owner: Any, analysis: J_2) {
        analysis.owner = owner
        analysis.f0 = true
        bound = analysis
    }

    @JvmStatic
    fun unbindAll() {
        bound?.f0 = false
        bound = null
    }

    /** Whether an analysis is bound and waiting for frames. */
    @JvmStatic
    fun isBound(): Boolean = bound != null

    /** Supplies one grey frame; null when no analysis is bound. */
    @JvmStatic
    fun supplyFrame(luma: ByteArray, width: Int, height: Int): ListenableFuture<Any?>? =
        bound?.analyzeImage(LumaFrame(luma, width, height))
}

/** A use-case builder's options (MutableOptionsBundle): l(option, value) = insertOption. */
class MutableOptions {
    val values: LinkedHashMap<E.Option, Any?> = LinkedHashMap()

    fun l(option: E.Option, value: Any?) {
        values[option] = value
    }
}

/** A use-case builder (kind 1 = preview, 0 = image analysis); b = its options. */
class D_2(val kind: Int) {
    @JvmField val b: MutableOptions = MutableOptions()
}

/** The camera selector being built: a = its camera filters. */
class p_2 {
    @JvmField var a: Set<Any> = emptySet()
}

/** The preview use case: n = the surface executor, D() = setSurfaceProvider. */
class d0_2(val config: E.U_2) {
    @JvmField var n: Any? = null
    var surfaceProvider: Any? = null
        private set

    fun D(provider: Any?) {
        surfaceProvider = provider
    }

    companion object {
        /** The default surface executor marker. */
        @JvmField val t: Any = Any()
    }
}

/** The image-analysis use case: m = its analyzer host, n = the analyzer lock, o = the analyzer set, m() = becomes active. */
class G_2(val config: E.E_2) {
    @JvmField val m: J_2 = J_2()
    @JvmField val n: Any = Any()
    @JvmField var o: Any? = null
    var active: Boolean = false
        private set

    fun m() {
        active = true
    }
}

/** The wrapper the analyzer is set through (kind 0 = plain analyzer). */
class B_2(val analyzer: Any?, val kind: Int)

// Also, for the library remnants of app.support.CallbackAdapter: S_2 = ImageCaptureException (message, cause),
// Z_2 = an image-reader host (a = its lock, c = images in flight, d(reader) = hand the image on),
// j_2 = a rotation (b = degrees), m0 = ImageReaderProxy.OnImageAvailableListener (b(reader)),
// t_2 = a holder of a future (j).
class S_2(message: String?, cause: Throwable?) : Exception(message, cause)

abstract class Z_2 {
    abstract val a: Any
    abstract var c: Int
    abstract fun d(imageProxy: E.K_2)
}

abstract class j_2 {
    abstract val b: Int
}

interface m0 {
    fun b(imageProxy: E.K_2)
}

abstract class t_2 {
    abstract val j: com.google.common.util.concurrent.ListenableFuture<Any?>
}
