// Stands for a minified merged class X_2(kind) that the leftover generated code builds and keeps without
// calling (the DAO's prepared-statement holder, kind 25; the saved-state provider, kind 29).
package androidx.fragment.app

class X_2(@JvmField val kind: Int)

/**
 * Stands for a minified merged ActivityResultContract: kind 1 = RequestMultiplePermissions (input: the
 * permission names, result: a map name -> granted), kind 2 = StartActivityForResult (input: an Intent,
 * result: an ActivityResult). Input and result are untyped, as the callers hand them on.
 */
class Z_2(@JvmField val kind: Int) : androidx.activity.result.contract.ActivityResultContract<Any?, Any?>() {
    @Suppress("UNCHECKED_CAST")
    private val contract: androidx.activity.result.contract.ActivityResultContract<Any?, Any?> = when (kind) {
        1 -> androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
        else -> androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    } as androidx.activity.result.contract.ActivityResultContract<Any?, Any?>

    override fun createIntent(context: android.content.Context, input: Any?): android.content.Intent =
        contract.createIntent(context, input)

    override fun getSynchronousResult(context: android.content.Context, input: Any?): SynchronousResult<Any?>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: android.content.Intent?): Any? =
        contract.parseResult(resultCode, intent)
}
