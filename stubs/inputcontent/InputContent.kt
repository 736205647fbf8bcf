// Library-internal type under an invented name (androidx.core's input-content info backed by the platform
// class from API 25), used by the merged helper class TaggedWrapper; a minimal type so that remnant compiles.
package inputcontent

import android.content.ClipDescription
import android.net.Uri

class PlatformInputContent(val contentUri: Uri?, val description: ClipDescription?, val linkUri: Uri?)
