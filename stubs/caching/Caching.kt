// Library-internal type under an invented name (Lottie's network cache holds the context whose cache
// directory it uses), used by the merged helper class TaggedWrapper; a minimal type so that remnant compiles.
package caching

import android.content.Context

class ContextHolder(val context: Context)
