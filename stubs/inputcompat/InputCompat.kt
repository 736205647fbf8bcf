// Library-internal type under an invented name (androidx.core's input-content info for releases before
// API 25), used by the merged helper class TaggedWrapper; a minimal type so that remnant compiles.
package inputcompat

import android.content.ClipDescription
import android.net.Uri

class FallbackInputContent(val contentUri: Uri?, val description: ClipDescription?, val linkUri: Uri?, val kind: Int)
