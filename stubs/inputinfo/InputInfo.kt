// Stands for InputContentInfoCompat's implementation under an invented name: the content a keyboard commits
// (content URI, description, link URI), its platform object, and the read permission it may need.
package inputinfo

import android.content.ClipDescription
import android.net.Uri

interface ContentInfoSource {
    fun getContentUri(): Uri?
    fun getDescription(): ClipDescription?
    fun getLinkUri(): Uri?
    fun getInputContentInfo(): Any?
    fun requestPermission()
}
