/*
 * Wraps Android's callback-based MeasurementManager as suspend functions. Each call suspends with
 * suspendCancellableCoroutine and passes the continuation as an OutcomeReceiver, so a platform
 * result resumes the caller and a platform error is thrown from the suspend call. Runnable::run is
 * the executor, so the callback runs directly on whichever thread the platform delivers it. The
 * request wrapper types are turned into platform objects with toPlatformRequest before the call.
 * The register and delete calls discard their result and only signal completion or failure.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {

    /**
     * getSystemService returns null when the service is unavailable, and the !! then throws here
     * during construction.
     */
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)!!

    /**
     * Resumes with the status Int reported by the platform.
     */
    suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { cont ->
        measurementManager.getMeasurementApiStatus(
            Runnable::run,
            cont.asOutcomeReceiver()
        )
    }

    suspend fun registerSource(attributionUri: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerSource(
                attributionUri,
                inputEvent,
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerWebSource(webSourceParams: WebSourceRequest) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerWebSource(
                webSourceParams.toPlatformRequest(),
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerTrigger(
                trigger,
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }
    }

    suspend fun registerWebTrigger(webTriggerParam: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerWebTrigger(
                webTriggerParam.toPlatformRequest(),
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }
    }

    suspend fun deleteRegistrations(deletionRequest: DeletionRequest) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.deleteRegistrations(
                deletionRequest.toPlatformRequest(),
                Runnable::run,
                cont.asOutcomeReceiver()
            )
        }
    }
}
