// Stands for the minified build's copies of Firebase classes (crashlytics, sessions, common) whose synthetic
// members (lambda bodies renamed a, b, c...) the library remnants of the merged helper classes call. The served
// libraries have these classes, but without those members (and EventGDTLogger / SessionEvent are internal there),
// so the remnants import these stand-ins instead. Compile-only: no job reaches them.
package firebaseinternal

import android.content.Context
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Provider
import java.util.concurrent.CountDownLatch

private fun remnant(): Nothing = throw UnsupportedOperationException("Firebase internals are not part of this build")

abstract class CrashlyticsNativeComponentDeferredProxy {
    companion object {
        @JvmStatic
        fun b(proxy: CrashlyticsNativeComponentDeferredProxy, provider: Provider<*>): Unit = remnant()
    }
}

abstract class RemoteConfigDeferredProxy {
    companion object {
        @JvmStatic
        fun a(listener: Any, provider: Provider<*>): Unit = remnant()
    }
}

abstract class SessionReportingCoordinator {
    companion object {
        @JvmStatic
        fun b(coordinator: SessionReportingCoordinator, task: Task<*>): Any? = remnant()
    }
}

abstract class Utils {
    companion object {
        @JvmStatic
        fun a(latch: CountDownLatch, task: Task<*>): Any? = remnant()
    }
}

abstract class CrashlyticsWorker {
    companion object {
        @JvmStatic
        fun d(runnable: Runnable, task: Task<*>): Any? = remnant()

        @JvmStatic
        fun e(continuation: SuccessContinuation<Void?, Task<Void?>>?, task: Task<*>): Any? = remnant()
    }
}

abstract class SessionEvent

abstract class EventGDTLogger {
    companion object {
        @JvmStatic
        fun a(logger: EventGDTLogger, event: SessionEvent): Any? = remnant()
    }
}

abstract class DataTransportCrashlyticsReportSender {
    companion object {
        @JvmStatic
        fun a(report: Any): Any? = remnant()
    }
}

abstract class FirebaseCommonRegistrar {
    companion object {
        @JvmStatic
        fun a(context: Context): String = remnant()

        @JvmStatic
        fun b(context: Context): String = remnant()

        @JvmStatic
        fun c(context: Context): String = remnant()

        @JvmStatic
        fun d(context: Context): String = remnant()
    }
}
