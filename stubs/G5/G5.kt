// androidx.sqlite's open-helper callback under a minified name: G5.b_2 = SupportSQLiteOpenHelper.Callback.
package G5

typealias b_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
