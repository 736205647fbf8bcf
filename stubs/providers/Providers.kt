// Library-internal interface under an invented name (androidx.core's font-provider client), used by the
// merged helper class TaggedWrapper; a minimal type so that remnant compiles.
package providers

import android.database.Cursor
import android.net.Uri

interface ProviderQuery {
    fun query(uri: Uri, projection: Array<out String>?, selectionArgs: Array<out String>?): Cursor?
    fun close()
}
