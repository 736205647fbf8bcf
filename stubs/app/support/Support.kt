// Library-internal types under invented names in the app.support package, used by the merged helper
// classes; minimal types so those remnants compile. TaggedWrapper uses: Checks (precondition checks),
// ImageFrame (an image a reader hands out), SurfaceProvider / SurfaceRequest (CameraX preview surface
// requests, with the requesting camera), TaggedCallable (Gson object constructors).
package app.support

import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import java.lang.reflect.Constructor
import java.util.concurrent.Executor

object Checks {
    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        check(expression) { message }
    }
}

interface ImageFrame

interface SurfaceProvider {
    fun onSurfaceRequested(request: SurfaceRequest)
}

/** A camera's state value with the observers registered on it. */
class StateObservable {
    val observers = HashMap<Any?, Any?>()
}

/** The camera a surface request comes from. */
interface CameraHandle {
    fun getCameraInfo(): Any?
    fun getStateObservable(): StateObservable
}

/** A camera's request for a surface to draw its preview on; listeners are kept to run on their executors. */
class SurfaceRequest(val camera: CameraHandle) {
    private val listeners = ArrayList<Pair<Executor, Runnable>>()

    fun addListener(executor: Executor, listener: Runnable) {
        synchronized(listeners) { listeners.add(executor to listener) }
    }
}

/** Kind 24 builds through the held no-argument constructor; kind 25 allocates the held class without one. */
class TaggedCallable(val source: Any, val kind: Int) : ObjectConstructor<Any> {
    override fun construct(): Any = when (kind) {
        24 -> (source as Constructor<*>).newInstance()
        else -> UnsafeAllocator.INSTANCE.newInstance(source as Class<*>)
    }
}

/** A CameraX preview surface request (SwitchDispatcher's handler): resolution, and attachSurface(surface, executor, release). */
interface PreviewSurfaceRequest {
    val resolution: android.util.Size

    fun attachSurface(surface: android.view.Surface, executor: Executor, release: (Any?) -> Unit)
}

/** Handles a preview surface request by providing a surface. */
interface SurfaceRequestHandler {
    fun handleSurfaceRequest(request: PreviewSurfaceRequest)
}

/** ViewModelResolver.resolve = koin-android's resolveViewModel (class, store, extras, scope; no key, qualifier or parameters). */
object ViewModelResolver {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    @JvmStatic
    fun <T : androidx.lifecycle.ViewModel> resolve(
        viewModelClass: kotlin.reflect.KClass<T>,
        store: androidx.lifecycle.ViewModelStore,
        extras: androidx.lifecycle.viewmodel.CreationExtras,
        scope: org.koin.core.scope.Scope,
    ): T = org.koin.androidx.viewmodel.resolveViewModel(viewModelClass, store, null, extras, null, scope, null)
}

// CloseableHandle: a resource that can be closed (WebViewCallbackAdapter kind 3).
interface CloseableHandle {
    fun close()
}
