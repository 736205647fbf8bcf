// Stands for androidx.core's LinkifyCompat text-view helper under the invented name app.text.TextViewHelper.
package app.text

import android.widget.TextView

class TextViewHelper(@JvmField val textView: TextView)
