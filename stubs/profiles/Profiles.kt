// Library-internal callback under an invented name (profileinstaller's diagnostics callback), used by the
// merged helper class TaggedWrapper; a minimal type so that remnant compiles.
package profiles

import java.io.Serializable

interface DiagnosticsCallback {
    fun onResultReceived(code: Int, data: Serializable?)
    fun onDiagnosticReceived()
}
