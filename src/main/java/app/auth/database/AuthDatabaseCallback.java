/*
 * Supplies the callbacks RoomOpenHelper calls for this database: table creation and dropping,
 * pre-migration cleanup, an open notification and schema validation. createAllTables also stores
 * the identity hash in room_master_table, and onOpen hands the opened connection to
 * AuthDatabase_Impl. onValidateSchema checks PasswordManager, Auths, AuthTokens and Category in
 * that order and stops at the first table whose expected description differs from the one read
 * back. A report therefore names only one table even when several are out of step. onCreate and
 * onPostMigrate do nothing.
 */
package app.auth.database;

import com.dalveria.security.authentication.room.AuthDatabase_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the four tables of this database. The CREATE statements in createAllTables() and the
 * expectations in onValidateSchema() describe the same schema and must be edited together.
 */
public final class AuthDatabaseCallback extends RoomOpenHelper.Delegate {
    public final String identityHash;
    public final String legacyHash;
    /**
     * Receives onDatabaseOpened in onOpen, with the same connection RoomOpenHelper passed in.
     */
    public final AuthDatabase_Impl database;

    public AuthDatabaseCallback(AuthDatabase_Impl database) {
        // The first hash must equal the identity_hash that createAllTables() writes into room_master_table.
        // Changing one without the other leaves the two out of step.
        super(2);
        this.identityHash = "76668de78a49e9c73dd71a733bbe78cf";
        this.legacyHash = "0714170fbaf52e4ed6c72b1dccc1725d";
        this.database = database;
    }

    // Creates the schema tables and Room's master table holding the identity hash.
    @Override
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS leaves an existing table untouched, so editing a column list here does not
        // alter tables already on disk. The difference only shows up in onValidateSchema().
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `PasswordManager` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `username` TEXT, `firstName` TEXT, `lastName` TEXT, `sex` TEXT, `birthDate` TEXT, `occupation` TEXT, `company` TEXT, `department` TEXT, `jobTitle` TEXT, `address` TEXT, `homePhone` TEXT, `cellPhone` TEXT, `cardNumber` TEXT, `cardType` TEXT, `expireMonth` TEXT, `pin` TEXT, `postalCode` TEXT, `profileLink` TEXT, `email` TEXT, `password` TEXT, `description` TEXT, `isSync` INTEGER, `isUpdate` INTEGER, `isDelete` INTEGER, `categoryId` INTEGER, `categoryType` TEXT, `favValue` INTEGER)");
        // Auths is the only table whose id lacks NOT NULL. onValidateSchema() expects the same, passing false as
        // the fifth argument for that id.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Auths` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `secretKey` TEXT, `issuerName` TEXT, `type` TEXT, `shaKey` TEXT, `digits` TEXT, `periods` TEXT)");
        // 18 columns, the same count as the HashMap capacity in onValidateSchema. digits is
        // INTEGER here but TEXT in Auths, and validation expects each type in its own table, so
        // copying a column definition between the two tables breaks the check.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `AuthTokens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `updatedName` TEXT, `ordinal` INTEGER, `issuer` TEXT, `label` TEXT, `imagePath` TEXT, `tokenType` TEXT, `algorithm` TEXT, `secret` TEXT, `digits` INTEGER, `counter` INTEGER, `period` INTEGER, `encryptionType` TEXT, `documentAuthId` TEXT, `isSync` INTEGER, `isUpdate` INTEGER, `isDeleted` INTEGER)");
        // Column order id, name, type matches the INSERT that EntityInsertAdapter builds for any
        // kind other than 0.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` TEXT)");
        // Created after the schema tables so the INSERT on the next line has a table to write to.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps a single row, so running createAllTables
        // again overwrites the hash rather than adding a second row.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '76668de78a49e9c73dd71a733bbe78cf')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only the four schema tables are dropped; room_master_table is left in place. IF EXISTS
        // lets this run on a database where some tables were never created.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `PasswordManager`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Auths`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `AuthTokens`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Category`");
    }



    /**
     * No seed rows: after createAllTables a new database holds only the hash row in
     * room_master_table.
     */
    @Override
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }
    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Runs before any migration; DBUtil.dropFtsSyncTriggers removes Room's full-text-search
        // sync triggers, and none of the four CREATE statements here declares an FTS table.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Called on each open of the database; all of its handling is passed to
        // AuthDatabase_Impl.onDatabaseOpened.
        this.database.onDatabaseOpened(supportSQLiteDatabase);
    }

    // Compares each table found in the database with the schema this version expects.
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Capacity 28 equals the PasswordManager column count. Entries are keyed by column name,
        // so their order here is free, but every column in the CREATE statement needs an entry
        // with the same type or the comparison fails.
        HashMap passwordColumns = new HashMap(28);
        // Every id entry across the four tables has 1 as the first argument, where all other
        // columns have 0. The fifth argument is true here, matching the NOT NULL in the CREATE
        // statement.
        passwordColumns.put("id", new n1.i(1, "id", "INTEGER", null, true, 1));
        passwordColumns.put("username", new n1.i(0, "username", "TEXT", null, false, 1));
        passwordColumns.put("firstName", new n1.i(0, "firstName", "TEXT", null, false, 1));
        passwordColumns.put("lastName", new n1.i(0, "lastName", "TEXT", null, false, 1));
        passwordColumns.put("sex", new n1.i(0, "sex", "TEXT", null, false, 1));
        passwordColumns.put("birthDate", new n1.i(0, "birthDate", "TEXT", null, false, 1));
        passwordColumns.put("occupation", new n1.i(0, "occupation", "TEXT", null, false, 1));
        passwordColumns.put("company", new n1.i(0, "company", "TEXT", null, false, 1));
        passwordColumns.put("department", new n1.i(0, "department", "TEXT", null, false, 1));
        passwordColumns.put("jobTitle", new n1.i(0, "jobTitle", "TEXT", null, false, 1));
        passwordColumns.put("address", new n1.i(0, "address", "TEXT", null, false, 1));
        passwordColumns.put("homePhone", new n1.i(0, "homePhone", "TEXT", null, false, 1));
        passwordColumns.put("cellPhone", new n1.i(0, "cellPhone", "TEXT", null, false, 1));
        passwordColumns.put("cardNumber", new n1.i(0, "cardNumber", "TEXT", null, false, 1));
        passwordColumns.put("cardType", new n1.i(0, "cardType", "TEXT", null, false, 1));
        passwordColumns.put("expireMonth", new n1.i(0, "expireMonth", "TEXT", null, false, 1));
        passwordColumns.put("pin", new n1.i(0, "pin", "TEXT", null, false, 1));
        passwordColumns.put("postalCode", new n1.i(0, "postalCode", "TEXT", null, false, 1));
        passwordColumns.put("profileLink", new n1.i(0, "profileLink", "TEXT", null, false, 1));
        passwordColumns.put("email", new n1.i(0, "email", "TEXT", null, false, 1));
        passwordColumns.put("password", new n1.i(0, "password", "TEXT", null, false, 1));
        passwordColumns.put("description", new n1.i(0, "description", "TEXT", null, false, 1));
        passwordColumns.put("isSync", new n1.i(0, "isSync", "INTEGER", null, false, 1));
        passwordColumns.put("isUpdate", new n1.i(0, "isUpdate", "INTEGER", null, false, 1));
        passwordColumns.put("isDelete", new n1.i(0, "isDelete", "INTEGER", null, false, 1));
        passwordColumns.put("categoryId", new n1.i(0, "categoryId", "INTEGER", null, false, 1));
        passwordColumns.put("categoryType", new n1.i(0, "categoryType", "TEXT", null, false, 1));
        passwordColumns.put("favValue", new n1.i(0, "favValue", "INTEGER", null, false, 1));
        n1.l_2 passwordsExpected = new n1.l_2("PasswordManager", passwordColumns, new HashSet(0), new HashSet(0));
        // The value for the table on disk is fetched by the same name used in the CREATE
        // statement, and the check below compares it with the expected one using equals.
        n1.l_2 passwordsFound = j2.b_2.C(supportSQLiteDatabase, "PasswordManager");
        if (!passwordsExpected.equals(passwordsFound)) {
            // Returning here skips Auths, AuthTokens and Category, so once one reported table is
            // brought in line the next mismatch shows only on a later run. The message names the
            // table and the entity class in parentheses, then gives the expected and found
            // descriptions on separate lines.
            return new RoomOpenHelper.ValidationResult(false, "PasswordManager(com.dalveria.security.authentication.room.entities.AccountEntity).\n Expected:\n" + passwordsExpected + "\n Found:\n" + passwordsFound);
        }
        HashMap authColumns = new HashMap(8);
        authColumns.put("id", new n1.i(1, "id", "INTEGER", null, false, 1));
        authColumns.put("name", new n1.i(0, "name", "TEXT", null, false, 1));
        authColumns.put("secretKey", new n1.i(0, "secretKey", "TEXT", null, false, 1));
        authColumns.put("issuerName", new n1.i(0, "issuerName", "TEXT", null, false, 1));
        authColumns.put("type", new n1.i(0, "type", "TEXT", null, false, 1));
        authColumns.put("shaKey", new n1.i(0, "shaKey", "TEXT", null, false, 1));
        authColumns.put("digits", new n1.i(0, "digits", "TEXT", null, false, 1));
        authColumns.put("periods", new n1.i(0, "periods", "TEXT", null, false, 1));
        n1.l_2 authsExpected = new n1.l_2("Auths", authColumns, new HashSet(0), new HashSet(0));
        n1.l_2 authsFound = j2.b_2.C(supportSQLiteDatabase, "Auths");
        if (!authsExpected.equals(authsFound)) {
            return new RoomOpenHelper.ValidationResult(false, "Auths(com.dalveria.security.authentication.room.entities.AuthEntity).\n Expected:\n" + authsExpected + "\n Found:\n" + authsFound);
        }
        // Capacity 18 matches AuthTokens. The last flag is isDeleted here but isDelete in
        // PasswordManager, and each map must spell it as its own CREATE statement does.
        HashMap tokenColumns = new HashMap(18);
        tokenColumns.put("id", new n1.i(1, "id", "INTEGER", null, true, 1));
        tokenColumns.put("name", new n1.i(0, "name", "TEXT", null, false, 1));
        tokenColumns.put("updatedName", new n1.i(0, "updatedName", "TEXT", null, false, 1));
        tokenColumns.put("ordinal", new n1.i(0, "ordinal", "INTEGER", null, false, 1));
        tokenColumns.put("issuer", new n1.i(0, "issuer", "TEXT", null, false, 1));
        tokenColumns.put("label", new n1.i(0, "label", "TEXT", null, false, 1));
        tokenColumns.put("imagePath", new n1.i(0, "imagePath", "TEXT", null, false, 1));
        tokenColumns.put("tokenType", new n1.i(0, "tokenType", "TEXT", null, false, 1));
        tokenColumns.put("algorithm", new n1.i(0, "algorithm", "TEXT", null, false, 1));
        tokenColumns.put("secret", new n1.i(0, "secret", "TEXT", null, false, 1));
        tokenColumns.put("digits", new n1.i(0, "digits", "INTEGER", null, false, 1));
        tokenColumns.put("counter", new n1.i(0, "counter", "INTEGER", null, false, 1));
        tokenColumns.put("period", new n1.i(0, "period", "INTEGER", null, false, 1));
        tokenColumns.put("encryptionType", new n1.i(0, "encryptionType", "TEXT", null, false, 1));
        tokenColumns.put("documentAuthId", new n1.i(0, "documentAuthId", "TEXT", null, false, 1));
        tokenColumns.put("isSync", new n1.i(0, "isSync", "INTEGER", null, false, 1));
        tokenColumns.put("isUpdate", new n1.i(0, "isUpdate", "INTEGER", null, false, 1));
        tokenColumns.put("isDeleted", new n1.i(0, "isDeleted", "INTEGER", null, false, 1));
        n1.l_2 tokensExpected = new n1.l_2("AuthTokens", tokenColumns, new HashSet(0), new HashSet(0));
        n1.l_2 tokensFound = j2.b_2.C(supportSQLiteDatabase, "AuthTokens");
        if (!tokensExpected.equals(tokensFound)) {
            return new RoomOpenHelper.ValidationResult(false, "AuthTokens(com.dalveria.security.authentication.token_data.AuthToken).\n Expected:\n" + tokensExpected + "\n Found:\n" + tokensFound);
        }
        // Category has three columns, and its id is NOT NULL like those of PasswordManager and
        // AuthTokens, so the fifth argument is true.
        HashMap categoryColumns = new HashMap(3);
        categoryColumns.put("id", new n1.i(1, "id", "INTEGER", null, true, 1));
        categoryColumns.put("name", new n1.i(0, "name", "TEXT", null, false, 1));
        categoryColumns.put("type", new n1.i(0, "type", "TEXT", null, false, 1));
        n1.l_2 categoriesExpected = new n1.l_2("Category", categoryColumns, new HashSet(0), new HashSet(0));
        n1.l_2 categoriesFound = j2.b_2.C(supportSQLiteDatabase, "Category");
        if (!categoriesExpected.equals(categoriesFound)) {
            // Last table checked; a failure here means the other three already matched.
            return new RoomOpenHelper.ValidationResult(false, "Category(com.dalveria.security.authentication.room.entities.CategoriesEntity).\n Expected:\n" + categoriesExpected + "\n Found:\n" + categoriesFound);
        }
        // Reached only when all four tables matched; the null message is paired only with a valid
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
