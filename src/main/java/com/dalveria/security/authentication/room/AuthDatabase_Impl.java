/*
 * Supplies what Room needs at runtime for AuthDatabase. createOpenHelper wires the delegate into a
 * RoomOpenHelper, onDatabaseOpened records the connection and starts change tracking, and authDao
 * lazily builds one shared DAO. clearAllTables empties the four tables in one transaction, then
 * checkpoints and vacuums.
 */
package com.dalveria.security.authentication.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.auth.database.AuthDaoImpl;
import app.auth.database.AuthDatabaseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The implementation Room's builder finds by name for AuthDatabase. The schema, its hash and its check
 * live in AuthDatabaseCallback; the queries in AuthDaoImpl.
 */
public final class AuthDatabase_Impl extends AuthDatabase {
    /**
     * Volatile so that the unlocked first read in authDao sees a fully built DAO published by
     * another thread.
     */
    private volatile AuthDao _authDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate supplies both hashes that RoomOpenHelper compares against the ones stored
        // in the database file.
        AuthDatabaseCallback delegate = new AuthDatabaseCallback(this);
        SupportSQLiteOpenHelper.Callback openCallback =
                new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyHash);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /** Called by the delegate when the database opens: keeps it and starts change tracking. */
    public final void onDatabaseOpened(SupportSQLiteDatabase database) {
        mDatabase = database;
        internalInitInvalidationTracker(database);
        if (mCallbacks != null) {
            for (RoomDatabase.Callback callback : mCallbacks) {
                callback.onOpen(database);
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The view and shadow-table maps are empty, so only these four table names notify
        // observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "PasswordManager", "Auths", "AuthTokens", "Category");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the deletes and VACUUM can take long.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All four deletes commit together; an exception skips setTransactionSuccessful, so
            // endTransaction rolls back.
            beginTransaction();
            db.execSQL("DELETE FROM `PasswordManager`");
            db.execSQL("DELETE FROM `Auths`");
            db.execSQL("DELETE FROM `AuthTokens`");
            db.execSQL("DELETE FROM `Category`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even after a rollback, moving the WAL contents into the main file before
            // VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(AuthDao.class, Collections.<Class<?>>emptyList());
        return result;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public AuthDao authDao() {
        // The fast path avoids the lock once the DAO exists; the second check under the lock keeps
        // two threads from each creating one.
        if (_authDao != null) {
            return _authDao;
        }
        synchronized (this) {
            if (_authDao == null) {
                _authDao = new AuthDaoImpl(this);
            }
            return _authDao;
        }
    }
}
