/*
 * Changes or removes one AuthTokens row chosen by id, with deleteKind picking the statement. Kind
 * 0 sets isDeleted to 0, and kind 1 sets isUpdate to 1; both return AppResult.INSTANCE. Any other
 * kind deletes the row and returns DbUtil.getChangedRows for the connection. Each statement is
 * closed in finally.
 */
package app.auth.database;

import result.AppResult;
import kotlin.jvm.functions.Function1;
import sqlite.SqlCursor;
import sqlite.SupportDatabase;
import util.DbUtil;

public final class TokenDeleter implements Function1<Object, Object> {
    public final int deleteKind;
    public final long id;

    public TokenDeleter(long id, int deleteKind) {
        this.deleteKind = deleteKind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        // The default label comes first, but 0 and 1 still reach their cases; for example, 2 or -1
        // delete the row.
        switch (deleteKind) {
            default: {
                long recordId = this.id;
                SupportDatabase db = (SupportDatabase) connection;
                String sql = "DELETE FROM `AuthTokens` WHERE id = ?";
                SqlCursor stmt = db.prepare(sql);
                try {
                    stmt.bindLong(1, recordId);
                    stmt.step();
                    // The changed-row count is taken after step, while the statement is still
                    // open.
                    return DbUtil.getChangedRows(db);
                } finally {
                    stmt.close();
                }
            }
            case 0: {
                long tokenId = this.id;
                SupportDatabase db = (SupportDatabase) connection;
                String sql = "UPDATE `AuthTokens` SET isDeleted=? WHERE id = ?";
                SqlCursor stmt = db.prepare(sql);
                try {
                    // Binds 0 into isDeleted.
                    stmt.bindLong(1, 0L);
                    stmt.bindLong(2, tokenId);
                    stmt.step();
                    return AppResult.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                long itemId = this.id;
                SupportDatabase db = (SupportDatabase) connection;
                String sql = "UPDATE `AuthTokens` SET isUpdate = ? WHERE id = ?";
                SqlCursor stmt = db.prepare(sql);
                try {
                    stmt.bindLong(1, 1L);
                    stmt.bindLong(2, itemId);
                    stmt.step();
                    return AppResult.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
