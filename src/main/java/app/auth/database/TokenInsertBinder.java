/*
 * Builds the insert statement for AuthTokens and fills its 18 parameters from one AuthToken.
 * createQuery supplies the SQL; bind receives the prepared statement and the entity, binding
 * fields in the same order as the column list. Null fields become SQL NULL, the two enums are
 * written as fixed strings, and Boolean flags become 0 or 1. An enum constant with no mapping
 * throws IllegalArgumentException during binding.
 */
package app.auth.database;

import com.dalveria.security.authentication.token_data.AuthToken;
import com.dalveria.security.authentication.token_data.EncryptionType;
import com.dalveria.security.authentication.token_data.OtpTokenType;
import sqlite.SqlCursor;
import adapter.InsertionAdapterBase;

public final class TokenInsertBinder extends InsertionAdapterBase {
    public final AuthDaoImpl dao;

    public TokenInsertBinder(AuthDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL; any other id, e.g. 5, is inserted as given, and OR
        // REPLACE overwrites a conflicting existing row.
        return "INSERT OR REPLACE INTO `AuthTokens` (`id`,`name`,`updatedName`,`ordinal`,`issuer`,`label`,`imagePath`,`tokenType`,`algorithm`,`secret`,`digits`,`counter`,`period`,`encryptionType`,`documentAuthId`,`isSync`,`isUpdate`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqlCursor stmt, Object entity) {
        // Parameter indices 1 to 18 follow the column list in createQuery, so adding a column
        // means renumbering every later bind.
        AuthToken value = (AuthToken) entity;
        // id is bound with no null check; the value 0 is handled by nullif in the SQL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindText(2, value.getName());
        }
        if (value.getUpdatedName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindText(3, value.getUpdatedName());
        }
        if (value.getOrdinal() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, value.getOrdinal());
        }
        if (value.getIssuer() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindText(5, value.getIssuer());
        }
        if (value.getLabel() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindText(6, value.getLabel());
        }
        if (value.getImagePath() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindText(7, value.getImagePath());
        }
        if (value.getTokenType() == null) {
            stmt.bindNull(8);
        } else {
            OtpTokenType tokenType = value.getTokenType();
            // The stored text depends on the constant's position in the enum: ordinal 0 is stored
            // as "HOTP", 1 as "TOTP", and any other ordinal throws, so reordering the enum changes
            // what is written.
            int ordinal = tokenType.ordinal();
            String string;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + tokenType);
                }
                string = "TOTP";
            } else {
                string = "HOTP";
            }
            stmt.bindText(8, string);
        }
        if (value.getAlgorithm() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindText(9, value.getAlgorithm());
        }
        if (value.getSecret() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindText(10, value.getSecret());
        }
        if (value.getDigits() == null) {
            stmt.bindNull(11);
        } else {
            // digits and period are narrowed with intValue and then widened to long, while counter
            // is bound directly as a long.
            stmt.bindLong(11, value.getDigits().intValue());
        }
        if (value.getCounter() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindLong(12, value.getCounter());
        }
        if (value.getPeriod() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindLong(13, value.getPeriod().intValue());
        }
        if (value.getEncryptionType() == null) {
            stmt.bindNull(14);
        } else {
            EncryptionType encryption = value.getEncryptionType();
            int ordinal = encryption.ordinal();
            // Only ordinal 0 can be written, as "PLAIN_TEXT"; any other EncryptionType constant
            // throws and the row is not inserted.
            if (ordinal == 0) {
                stmt.bindText(14, "PLAIN_TEXT");
            } else {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + encryption);
            }
        }
        if (value.getDocumentAuthId() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindText(15, value.getDocumentAuthId());
        }
        // Booleans are stored as 0/1 integers
        Integer isSyncInt;
        // A null flag is bound as NULL, true as 1 and false as 0; isUpdate and isDeleted below
        // follow the same rule.
        if (value.isSync() == null) {
            isSyncInt = null;
        } else {
            isSyncInt = Integer.valueOf(value.isSync() ? 1 : 0);
        }
        if (isSyncInt == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindLong(16, isSyncInt.intValue());
        }
        Integer isUpdateInt;
        if (value.isUpdate() == null) {
            isUpdateInt = null;
        } else {
            isUpdateInt = Integer.valueOf(value.isUpdate() ? 1 : 0);
        }
        if (isUpdateInt == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindLong(17, isUpdateInt.intValue());
        }
        Integer isDeletedInt;
        if (value.isDeleted() == null) {
            isDeletedInt = null;
        } else {
            isDeletedInt = Integer.valueOf(value.isDeleted() ? 1 : 0);
        }
        if (isDeletedInt == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindLong(18, isDeletedInt.intValue());
        }
    }
}
