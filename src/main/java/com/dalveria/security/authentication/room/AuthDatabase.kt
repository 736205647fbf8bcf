/*
 * Ties four entity classes into one schema at version 2, with every table reached through the
 * single DAO that authDao returns.
 */
package com.dalveria.security.authentication.room

import androidx.room.Database
import androidx.room.RoomDatabase
import app.auth.entities.CategoryEntity
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.room.entities.AuthEntity
import com.dalveria.security.authentication.token_data.AuthToken

/**
 * The app's Room database (version 2). Room.databaseBuilder(...).build() creates AuthDatabase_Impl,
 * whose open-helper delegate is app.auth.database.AuthDatabaseCallback.
 */
@Database(entities = [AccountEntity::class, AuthEntity::class, AuthToken::class, CategoryEntity::class], version = 2)
abstract class AuthDatabase : RoomDatabase() {
    /**
     * The subclass builds this DAO once and returns that same instance on every later call.
     */
    abstract fun authDao(): AuthDao
}
