// Activity-result types under invented names, used by the merged helper classes; aliases of the real
// androidx.activity.result API. ActivityOutcome = ActivityResult; ResultCallback = ActivityResultCallback.
package results

typealias ActivityOutcome = androidx.activity.result.ActivityResult

typealias ResultCallback = androidx.activity.result.ActivityResultCallback<Any?>

// ActivityResultHandler = an ActivityResultCallback whose method the merged class names onResult.
interface ActivityResultHandler : androidx.activity.result.ActivityResultCallback<Any?> {
    fun onResult(p1: Any?)

    override fun onActivityResult(result: Any?) = onResult(result)
}
