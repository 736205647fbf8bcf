// Measurement-API request types under invented names (the privacy-sandbox library's request classes), used by
// app.measurement.MeasurementClient; each builds the platform request it stands for.
package app.measurement

import android.adservices.measurement.WebSourceParams
import android.adservices.measurement.WebSourceRegistrationRequest
import android.adservices.measurement.WebTriggerParams
import android.adservices.measurement.WebTriggerRegistrationRequest
import android.net.Uri

class WebSourceRequest(val webSourceParams: List<WebSourceParams>, val topOriginUri: Uri) {
    fun toPlatformRequest(): WebSourceRegistrationRequest =
        WebSourceRegistrationRequest.Builder(webSourceParams, topOriginUri).build()
}

class WebTriggerRequest(val webTriggerParams: List<WebTriggerParams>, val destination: Uri) {
    fun toPlatformRequest(): WebTriggerRegistrationRequest =
        WebTriggerRegistrationRequest.Builder(webTriggerParams, destination).build()
}

/**
 * Unlike the library's class, this stub takes no deletion mode, match behavior or time range, so
 * the platform builder's defaults apply.
 */
class DeletionRequest(val domainUris: List<Uri>, val originUris: List<Uri>) {
    fun toPlatformRequest(): android.adservices.measurement.DeletionRequest =
        android.adservices.measurement.DeletionRequest.Builder().setDomainUris(domainUris).setOriginUris(originUris).build()
}
