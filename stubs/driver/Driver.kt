// Stands for Room 2.7's SQLite driver under an invented name: open(fileName) opens (creating when needed)
// the database file and answers a connection to it, over the served framework open helper.
package driver

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import sqlite.DatabaseConnection
import sqlite.SupportDatabase

class ConnectionDriver(private val context: Context) {
    fun open(fileName: String): DatabaseConnection {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(fileName).callback(callback).build()
        return SupportDatabase(FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase)
    }
}
