// Navigation's deep-link request under an invented name, used by app.nav.NavBackStackEntryState; minimal type.
package app.deeplink

import android.net.Uri

class LinkRequest(val uri: Uri?)
