/*
 * Turns rows of the AuthTokens table into a list of AuthToken objects, running as a function that
 * receives the open database. The constructor fixes queryType, which picks one of four SELECT
 * statements in invoke. Every branch then maps the same eighteen columns in the same way. A null
 * column becomes a null field rather than a default, integer flag columns become Booleans with any
 * nonzero value read as true, and a non-null encryption type becomes PLAIN_TEXT. The cursor is
 * closed in a finally block before the list is returned, and any exception leaves invoke as the
 * same throwable through rethrow.
 */
package app.auth.database;

import com.dalveria.security.authentication.token_data.AuthToken;
import com.dalveria.security.authentication.token_data.EncryptionType;
import com.dalveria.security.authentication.token_data.OtpTokenType;

import com.bumptech.glide.c_2;

import sqlite.SqlCursor;
import sqlite.SupportDatabase;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Reads rows of the AuthTokens table into AuthToken objects; queryType selects the row filter.
 */
public final class AuthTokenQuery implements Function1<Object, Object> {
    /**
     * Chooses the WHERE clause: 0 keeps rows with isUpdate = 0, 1 keeps rows with isSync = 0, 2
     * keeps rows with isDeleted = 1 newest id first, and any other value, including negatives,
     * keeps rows with isDeleted = 0.
     */
    public final int queryType;
    /**
     * Only dereferenced at the start of each branch, so a null value fails with a
     * NullPointerException before any query runs; the parsing helpers used per row are static on
     * AuthDaoImpl and do not go through this instance.
     */
    public final AuthDaoImpl converter;

    /**
     * No range check is made here, so a queryType outside 0..2 is accepted and silently runs the
     * isDeleted = 0 query.
     */
    public AuthTokenQuery(AuthDaoImpl converter, int queryType) {
        this.queryType = queryType;
        this.converter = converter;
    }

    /**
     * The argument must be a SupportDatabase; anything else fails the cast inside the try, and the
     * ClassCastException reaches the caller through rethrow. The result is a raw ArrayList of
     * AuthToken, empty when no row matches.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            // All four branches share one mapping body and differ only in their SQL text, so a
            // schema or field change has to be made four times to keep the branches returning the
            // same shape.
            switch (queryType) {
                case 0:
                    {
                        SupportDatabase db = (SupportDatabase) o;
                        // Forces a NullPointerException when converter is null, before the
                        // database is touched.
                        this.converter.getClass();
                        // Rows whose isUpdate is NULL do not match, because NULL = 0 is not true
                        // in SQL; without ORDER BY the row order is whatever the database returns.
                        SqlCursor cursor = db.query("SELECT * FROM `AuthTokens` WHERE isUpdate = 0");
                        ArrayList tokens;
                        try {
                            // Each of these eighteen positions is computed once, before the loop,
                            // and then reused for every row instead of being looked up again per
                            // row.
                            int idIndex = c_2.B(cursor, "id");
                            int nameIndex = c_2.B(cursor, "name");
                            int updatedNameIndex = c_2.B(cursor, "updatedName");
                            int ordinalIndex = c_2.B(cursor, "ordinal");
                            int issuerIndex = c_2.B(cursor, "issuer");
                            int labelIndex = c_2.B(cursor, "label");
                            int imagePathIndex = c_2.B(cursor, "imagePath");
                            int tokenTypeIndex = c_2.B(cursor, "tokenType");
                            int algorithmIndex = c_2.B(cursor, "algorithm");
                            int secretIndex = c_2.B(cursor, "secret");
                            int digitsIndex = c_2.B(cursor, "digits");
                            int counterIndex = c_2.B(cursor, "counter");
                            int periodIndex = c_2.B(cursor, "period");
                            int encryptionTypeIndex = c_2.B(cursor, "encryptionType");
                            int documentAuthIdIndex = c_2.B(cursor, "documentAuthId");
                            int isSyncIndex = c_2.B(cursor, "isSync");
                            int isUpdateIndex = c_2.B(cursor, "isUpdate");
                            int isDeletedIndex = c_2.B(cursor, "isDeleted");
                            // Created inside the try, so if any earlier step throws, the list is
                            // never returned and the finally block still closes the cursor.
                            tokens = new ArrayList<>();
                            // Each pass advances to the next row and stops when none are left;
                            // with zero matching rows the loop body never runs and an empty list
                            // comes back.
                            while (cursor.moveToNext()) {
                                // Read as a primitive, so id is the only field handed to AuthToken
                                // that can never be null.
                                long id = cursor.getLong(idIndex);
                                boolean nameNull = cursor.isNull(nameIndex);
                                // Stays null unless a non-null isDeleted value is read at the end
                                // of the row, so deleted ends up as null, true or false.
                                Boolean deleted = null;
                                String name = nameNull ? null : cursor.getString(nameIndex);
                                String updatedName = cursor.isNull(updatedNameIndex) ? null : cursor.getString(updatedNameIndex);
                                Long ordinal = cursor.isNull(ordinalIndex) ? null : Long.valueOf(cursor.getLong(ordinalIndex));
                                String issuer = cursor.isNull(issuerIndex) ? null : cursor.getString(issuerIndex);
                                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                                String imagePath = cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex);
                                // The text is only parsed when present; a NULL tokenType column
                                // gives a null OtpTokenType and the parser is not called.
                                OtpTokenType tokenType = cursor.isNull(tokenTypeIndex) ? null : AuthDaoImpl.parseOtpTokenType(cursor.getString(tokenTypeIndex));
                                String algorithm = cursor.isNull(algorithmIndex) ? null : cursor.getString(algorithmIndex);
                                String secret = cursor.isNull(secretIndex) ? null : cursor.getString(secretIndex);
                                Integer digits;
                                if (cursor.isNull(digitsIndex)) {
                                    digits = null;
                                } else {
                                    // The long is narrowed to int, keeping only the low 32 bits: a
                                    // stored 6 gives 6, while 4294967302 would also give 6.
                                    digits = (int) cursor.getLong(digitsIndex);
                                }
                                // Kept as a long with no narrowing, unlike digits and period, so
                                // large counter values pass through unchanged.
                                Long counter = cursor.isNull(counterIndex) ? null : Long.valueOf(cursor.getLong(counterIndex));
                                // Narrowed to int the same way as digits, so only values that fit
                                // in 32 bits come through intact.
                                Integer period = cursor.isNull(periodIndex) ? null : Integer.valueOf((int) cursor.getLong(periodIndex));
                                EncryptionType encryptionType;
                                if (cursor.isNull(encryptionTypeIndex)) {
                                    encryptionType = null;
                                } else {
                                    // The stored value is parsed, but any non-null value maps to PLAIN_TEXT.
                                    AuthDaoImpl.parseEncryptionType(cursor.getString(encryptionTypeIndex));
                                    encryptionType = EncryptionType.PLAIN_TEXT;
                                }
                                String documentAuthId = cursor.isNull(documentAuthIdIndex) ? null : cursor.getString(documentAuthIdIndex);
                                Integer isSyncInt;
                                if (cursor.isNull(isSyncIndex)) {
                                    isSyncInt = null;
                                } else {
                                    // Held first as a nullable Integer so a NULL column can be
                                    // told apart from a stored 0.
                                    isSyncInt = (int) cursor.getLong(isSyncIndex);
                                }
                                Boolean isSync;
                                if (isSyncInt == null) {
                                    isSync = null;
                                } else {
                                    // Any nonzero value counts as true: 0 gives false, while 1 and
                                    // 2 both give true; a NULL column leaves isSync null.
                                    isSync = isSyncInt.intValue() != 0;
                                }
                                Integer isUpdateInt;
                                if (cursor.isNull(isUpdateIndex)) {
                                    isUpdateInt = null;
                                } else {
                                    isUpdateInt = (int) cursor.getLong(isUpdateIndex);
                                }
                                // Same three-way mapping as isSync: NULL gives null, 0 gives
                                // false, any other value gives true.
                                Boolean isUpdate = isUpdateInt == null ? null : Boolean.valueOf(isUpdateInt.intValue() != 0);
                                Integer isDeletedInt;
                                if (cursor.isNull(isDeletedIndex)) {
                                    isDeletedInt = null;
                                } else {
                                    isDeletedInt = (int) cursor.getLong(isDeletedIndex);
                                }
                                // Only a present value sets deleted; a NULL isDeleted keeps the
                                // null assigned at the top of the row.
                                if (isDeletedInt != null) {
                                    deleted = isDeletedInt.intValue() != 0;
                                }
                                // The arguments follow the order of the column reads above; a
                                // change to the AuthToken constructor must keep this order in all
                                // four branches.
                                tokens.add(new AuthToken(id, name, updatedName, ordinal, issuer, label, imagePath, tokenType, algorithm, secret, digits, counter, period, encryptionType, documentAuthId, isSync, isUpdate, deleted));
                            }
                        } finally {
                            // Runs on both normal loop exit and any exception, so the cursor is
                            // released before the list is returned or the error escapes.
                            cursor.close();
                        }
                        // Returned only after the cursor is closed, so the list holds plain
                        // objects and no reference to the cursor.
                        return tokens;
                    }
                case 1:
                    {
                        SupportDatabase db = (SupportDatabase) o;
                        this.converter.getClass();
                        // Selects rows whose isSync is 0; rows with NULL isSync are left out,
                        // since NULL = 0 is not true in SQL.
                        SqlCursor cursor = db.query("SELECT * FROM `AuthTokens` WHERE isSync = 0");
                        ArrayList tokens;
                        try {
                            // Same column set as the first branch; a column missing from the table
                            // would surface here, before any row is read.
                            int idIndex = c_2.B(cursor, "id");
                            int nameIndex = c_2.B(cursor, "name");
                            int updatedNameIndex = c_2.B(cursor, "updatedName");
                            int ordinalIndex = c_2.B(cursor, "ordinal");
                            int issuerIndex = c_2.B(cursor, "issuer");
                            int labelIndex = c_2.B(cursor, "label");
                            int imagePathIndex = c_2.B(cursor, "imagePath");
                            int tokenTypeIndex = c_2.B(cursor, "tokenType");
                            int algorithmIndex = c_2.B(cursor, "algorithm");
                            int secretIndex = c_2.B(cursor, "secret");
                            int digitsIndex = c_2.B(cursor, "digits");
                            int counterIndex = c_2.B(cursor, "counter");
                            int periodIndex = c_2.B(cursor, "period");
                            int encryptionTypeIndex = c_2.B(cursor, "encryptionType");
                            int documentAuthIdIndex = c_2.B(cursor, "documentAuthId");
                            int isSyncIndex = c_2.B(cursor, "isSync");
                            int isUpdateIndex = c_2.B(cursor, "isUpdate");
                            int isDeletedIndex = c_2.B(cursor, "isDeleted");
                            // An empty list is returned when every row already has a nonzero or
                            // NULL isSync.
                            tokens = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                // As in every branch, id is read without a NULL check.
                                long id = cursor.getLong(idIndex);
                                boolean nameNull = cursor.isNull(nameIndex);
                                Boolean deleted = null;
                                String name = nameNull ? null : cursor.getString(nameIndex);
                                String updatedName = cursor.isNull(updatedNameIndex) ? null : cursor.getString(updatedNameIndex);
                                Long ordinal = cursor.isNull(ordinalIndex) ? null : Long.valueOf(cursor.getLong(ordinalIndex));
                                String issuer = cursor.isNull(issuerIndex) ? null : cursor.getString(issuerIndex);
                                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                                String imagePath = cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex);
                                OtpTokenType tokenType = cursor.isNull(tokenTypeIndex) ? null : AuthDaoImpl.parseOtpTokenType(cursor.getString(tokenTypeIndex));
                                String algorithm = cursor.isNull(algorithmIndex) ? null : cursor.getString(algorithmIndex);
                                String secret = cursor.isNull(secretIndex) ? null : cursor.getString(secretIndex);
                                Integer digits;
                                if (cursor.isNull(digitsIndex)) {
                                    digits = null;
                                } else {
                                    // The same low-32-bit narrowing as the first branch applies to
                                    // digits here.
                                    digits = (int) cursor.getLong(digitsIndex);
                                }
                                Long counter = cursor.isNull(counterIndex) ? null : Long.valueOf(cursor.getLong(counterIndex));
                                Integer period = cursor.isNull(periodIndex) ? null : Integer.valueOf((int) cursor.getLong(periodIndex));
                                EncryptionType encryptionType;
                                if (cursor.isNull(encryptionTypeIndex)) {
                                    encryptionType = null;
                                } else {
                                    AuthDaoImpl.parseEncryptionType(cursor.getString(encryptionTypeIndex));
                                    // Same collapse as in the first branch; a change to this
                                    // mapping has to be repeated in all four branches to keep them
                                    // in step.
                                    encryptionType = EncryptionType.PLAIN_TEXT;
                                }
                                String documentAuthId = cursor.isNull(documentAuthIdIndex) ? null : cursor.getString(documentAuthIdIndex);
                                Integer isSyncInt;
                                if (cursor.isNull(isSyncIndex)) {
                                    isSyncInt = null;
                                } else {
                                    isSyncInt = (int) cursor.getLong(isSyncIndex);
                                }
                                Boolean isSync;
                                if (isSyncInt == null) {
                                    isSync = null;
                                } else {
                                    // Because this query keeps only isSync = 0 rows, isSync comes
                                    // out false for each row returned here.
                                    isSync = isSyncInt.intValue() != 0;
                                }
                                Integer isUpdateInt;
                                if (cursor.isNull(isUpdateIndex)) {
                                    isUpdateInt = null;
                                } else {
                                    isUpdateInt = (int) cursor.getLong(isUpdateIndex);
                                }
                                Boolean isUpdate = isUpdateInt == null ? null : Boolean.valueOf(isUpdateInt.intValue() != 0);
                                Integer isDeletedInt;
                                if (cursor.isNull(isDeletedIndex)) {
                                    isDeletedInt = null;
                                } else {
                                    isDeletedInt = (int) cursor.getLong(isDeletedIndex);
                                }
                                if (isDeletedInt != null) {
                                    deleted = isDeletedInt.intValue() != 0;
                                }
                                // Rows are added in cursor order, so the list order matches the
                                // order the database returned them in.
                                tokens.add(new AuthToken(id, name, updatedName, ordinal, issuer, label, imagePath, tokenType, algorithm, secret, digits, counter, period, encryptionType, documentAuthId, isSync, isUpdate, deleted));
                            }
                        } finally {
                            cursor.close();
                        }
                        return tokens;
                    }
                case 2:
                    {
                        SupportDatabase db = (SupportDatabase) o;
                        this.converter.getClass();
                        // Newest id first: stored ids 3, 7 and 5 come back as 7, 5, 3. This is the
                        // only branch with an ORDER BY.
                        SqlCursor cursor = db.query("SELECT * FROM `AuthTokens` WHERE isDeleted = 1 ORDER BY id DESC");
                        ArrayList tokens;
                        try {
                            int idIndex = c_2.B(cursor, "id");
                            int nameIndex = c_2.B(cursor, "name");
                            int updatedNameIndex = c_2.B(cursor, "updatedName");
                            int ordinalIndex = c_2.B(cursor, "ordinal");
                            int issuerIndex = c_2.B(cursor, "issuer");
                            int labelIndex = c_2.B(cursor, "label");
                            int imagePathIndex = c_2.B(cursor, "imagePath");
                            int tokenTypeIndex = c_2.B(cursor, "tokenType");
                            int algorithmIndex = c_2.B(cursor, "algorithm");
                            int secretIndex = c_2.B(cursor, "secret");
                            int digitsIndex = c_2.B(cursor, "digits");
                            int counterIndex = c_2.B(cursor, "counter");
                            int periodIndex = c_2.B(cursor, "period");
                            int encryptionTypeIndex = c_2.B(cursor, "encryptionType");
                            int documentAuthIdIndex = c_2.B(cursor, "documentAuthId");
                            int isSyncIndex = c_2.B(cursor, "isSync");
                            int isUpdateIndex = c_2.B(cursor, "isUpdate");
                            int isDeletedIndex = c_2.B(cursor, "isDeleted");
                            // Filled only with rows matching isDeleted = 1, so the list may be
                            // empty even when the table is not.
                            tokens = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);
                                boolean nameNull = cursor.isNull(nameIndex);
                                Boolean deleted = null;
                                String name = nameNull ? null : cursor.getString(nameIndex);
                                String updatedName = cursor.isNull(updatedNameIndex) ? null : cursor.getString(updatedNameIndex);
                                Long ordinal = cursor.isNull(ordinalIndex) ? null : Long.valueOf(cursor.getLong(ordinalIndex));
                                String issuer = cursor.isNull(issuerIndex) ? null : cursor.getString(issuerIndex);
                                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                                String imagePath = cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex);
                                OtpTokenType tokenType = cursor.isNull(tokenTypeIndex) ? null : AuthDaoImpl.parseOtpTokenType(cursor.getString(tokenTypeIndex));
                                String algorithm = cursor.isNull(algorithmIndex) ? null : cursor.getString(algorithmIndex);
                                String secret = cursor.isNull(secretIndex) ? null : cursor.getString(secretIndex);
                                Integer digits;
                                if (cursor.isNull(digitsIndex)) {
                                    digits = null;
                                } else {
                                    digits = (int) cursor.getLong(digitsIndex);
                                }
                                Long counter = cursor.isNull(counterIndex) ? null : Long.valueOf(cursor.getLong(counterIndex));
                                // Period is narrowed to int exactly as in the other branches.
                                Integer period = cursor.isNull(periodIndex) ? null : Integer.valueOf((int) cursor.getLong(periodIndex));
                                EncryptionType encryptionType;
                                if (cursor.isNull(encryptionTypeIndex)) {
                                    encryptionType = null;
                                } else {
                                    AuthDaoImpl.parseEncryptionType(cursor.getString(encryptionTypeIndex));
                                    encryptionType = EncryptionType.PLAIN_TEXT;
                                }
                                String documentAuthId = cursor.isNull(documentAuthIdIndex) ? null : cursor.getString(documentAuthIdIndex);
                                Integer isSyncInt;
                                if (cursor.isNull(isSyncIndex)) {
                                    isSyncInt = null;
                                } else {
                                    isSyncInt = (int) cursor.getLong(isSyncIndex);
                                }
                                Boolean isSync;
                                if (isSyncInt == null) {
                                    isSync = null;
                                } else {
                                    isSync = isSyncInt.intValue() != 0;
                                }
                                Integer isUpdateInt;
                                if (cursor.isNull(isUpdateIndex)) {
                                    isUpdateInt = null;
                                } else {
                                    isUpdateInt = (int) cursor.getLong(isUpdateIndex);
                                }
                                Boolean isUpdate = isUpdateInt == null ? null : Boolean.valueOf(isUpdateInt.intValue() != 0);
                                Integer isDeletedInt;
                                if (cursor.isNull(isDeletedIndex)) {
                                    isDeletedInt = null;
                                } else {
                                    isDeletedInt = (int) cursor.getLong(isDeletedIndex);
                                }
                                if (isDeletedInt != null) {
                                    // Since the WHERE clause requires isDeleted = 1, deleted comes
                                    // out true for each row this branch returns.
                                    deleted = isDeletedInt.intValue() != 0;
                                }
                                // The AuthToken built here still carries secret and the other
                                // fields, not just the deletion flag.
                                tokens.add(new AuthToken(id, name, updatedName, ordinal, issuer, label, imagePath, tokenType, algorithm, secret, digits, counter, period, encryptionType, documentAuthId, isSync, isUpdate, deleted));
                            }
                        } finally {
                            // Closes the cursor whether or not the loop finished.
                            cursor.close();
                        }
                        return tokens;
                    }
                default:
                    {
                        // Reached for any queryType other than 0, 1 or 2.
                        SupportDatabase db = (SupportDatabase) o;
                        this.converter.getClass();
                        // Rows with NULL isDeleted match neither this query nor the isDeleted = 1
                        // branch, so no queryType ever returns them.
                        SqlCursor cursor = db.query("SELECT * FROM `AuthTokens` WHERE isDeleted = 0");
                        ArrayList tokens;
                        try {
                            int idIndex = c_2.B(cursor, "id");
                            int nameIndex = c_2.B(cursor, "name");
                            int updatedNameIndex = c_2.B(cursor, "updatedName");
                            int ordinalIndex = c_2.B(cursor, "ordinal");
                            int issuerIndex = c_2.B(cursor, "issuer");
                            int labelIndex = c_2.B(cursor, "label");
                            int imagePathIndex = c_2.B(cursor, "imagePath");
                            int tokenTypeIndex = c_2.B(cursor, "tokenType");
                            int algorithmIndex = c_2.B(cursor, "algorithm");
                            int secretIndex = c_2.B(cursor, "secret");
                            int digitsIndex = c_2.B(cursor, "digits");
                            int counterIndex = c_2.B(cursor, "counter");
                            int periodIndex = c_2.B(cursor, "period");
                            int encryptionTypeIndex = c_2.B(cursor, "encryptionType");
                            int documentAuthIdIndex = c_2.B(cursor, "documentAuthId");
                            int isSyncIndex = c_2.B(cursor, "isSync");
                            int isUpdateIndex = c_2.B(cursor, "isUpdate");
                            int isDeletedIndex = c_2.B(cursor, "isDeleted");
                            // Empty when every row is marked deleted or has NULL isDeleted.
                            tokens = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(idIndex);
                                boolean nameNull = cursor.isNull(nameIndex);
                                Boolean deleted = null;
                                String name = nameNull ? null : cursor.getString(nameIndex);
                                String updatedName = cursor.isNull(updatedNameIndex) ? null : cursor.getString(updatedNameIndex);
                                Long ordinal = cursor.isNull(ordinalIndex) ? null : Long.valueOf(cursor.getLong(ordinalIndex));
                                String issuer = cursor.isNull(issuerIndex) ? null : cursor.getString(issuerIndex);
                                String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
                                String imagePath = cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex);
                                OtpTokenType tokenType = cursor.isNull(tokenTypeIndex) ? null : AuthDaoImpl.parseOtpTokenType(cursor.getString(tokenTypeIndex));
                                String algorithm = cursor.isNull(algorithmIndex) ? null : cursor.getString(algorithmIndex);
                                String secret = cursor.isNull(secretIndex) ? null : cursor.getString(secretIndex);
                                Integer digits;
                                if (cursor.isNull(digitsIndex)) {
                                    digits = null;
                                } else {
                                    digits = (int) cursor.getLong(digitsIndex);
                                }
                                Long counter = cursor.isNull(counterIndex) ? null : Long.valueOf(cursor.getLong(counterIndex));
                                // Period keeps the same int narrowing here as in the other three
                                // branches.
                                Integer period = cursor.isNull(periodIndex) ? null : Integer.valueOf((int) cursor.getLong(periodIndex));
                                EncryptionType encryptionType;
                                if (cursor.isNull(encryptionTypeIndex)) {
                                    encryptionType = null;
                                } else {
                                    AuthDaoImpl.parseEncryptionType(cursor.getString(encryptionTypeIndex));
                                    // Same PLAIN_TEXT result for any non-null stored value,
                                    // matching the other three branches.
                                    encryptionType = EncryptionType.PLAIN_TEXT;
                                }
                                String documentAuthId = cursor.isNull(documentAuthIdIndex) ? null : cursor.getString(documentAuthIdIndex);
                                Integer isSyncInt;
                                if (cursor.isNull(isSyncIndex)) {
                                    isSyncInt = null;
                                } else {
                                    isSyncInt = (int) cursor.getLong(isSyncIndex);
                                }
                                Boolean isSync;
                                if (isSyncInt == null) {
                                    isSync = null;
                                } else {
                                    isSync = isSyncInt.intValue() != 0;
                                }
                                Integer isUpdateInt;
                                if (cursor.isNull(isUpdateIndex)) {
                                    isUpdateInt = null;
                                } else {
                                    isUpdateInt = (int) cursor.getLong(isUpdateIndex);
                                }
                                Boolean isUpdate = isUpdateInt == null ? null : Boolean.valueOf(isUpdateInt.intValue() != 0);
                                Integer isDeletedInt;
                                if (cursor.isNull(isDeletedIndex)) {
                                    isDeletedInt = null;
                                } else {
                                    isDeletedInt = (int) cursor.getLong(isDeletedIndex);
                                }
                                if (isDeletedInt != null) {
                                    // Because this query keeps only isDeleted = 0 rows, deleted
                                    // comes out false for each row returned here.
                                    deleted = isDeletedInt.intValue() != 0;
                                }
                                tokens.add(new AuthToken(id, name, updatedName, ordinal, issuer, label, imagePath, tokenType, algorithm, secret, digits, counter, period, encryptionType, documentAuthId, isSync, isUpdate, deleted));
                            }
                        } finally {
                            // Releases the cursor before the list is handed back or an exception
                            // leaves the method.
                            cursor.close();
                        }
                        return tokens;
                    }
            }
        } catch (Throwable th) {
            // The throw keyword here only lets the compiler see that this path never falls
            // through; rethrow itself throws first, so the original throwable, checked or not,
            // reaches the caller with its own type and stack trace.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchecked, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at run time, so it never fails and the throwable is thrown as it
        // is; callers see T inferred as RuntimeException, which is why no throws clause is needed.
        throw (T) throwable;
    }

}
