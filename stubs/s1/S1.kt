// androidx.sqlite's framework open helper under a minified name: s1.i(context, name, callback,
// useNoBackupDirectory) is a SupportSQLiteOpenHelper built by the real FrameworkSQLiteOpenHelperFactory.
package s1

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class i(context: Context, name: String?, callback: SupportSQLiteOpenHelper.Callback, useNoBackupDirectory: Boolean) :
    SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(name)
            .callback(callback)
            .noBackupDirectory(useNoBackupDirectory)
            .build()
    )

// d_2 = Play Billing's AcknowledgePurchaseParams under its minified name (a = the purchase token).
class d_2 {
    @JvmField
    var a: String? = null
}
