// Library types under invented names in app.click, used by the library-remnant branches of the merged
// helper classes there: ValueTransformer (a one-value transform, datatransport's Transformer),
// ListHolder (AppCompat's list popup holder; listView = its ListView).
package app.click

import android.widget.ListView

interface ValueTransformer {
    fun transform(value: Any?): Any?
}

interface ListHolder {
    val listView: ListView
}
