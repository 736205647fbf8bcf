/*
 * Runs one statement against a single PasswordManager row chosen by id, with updateKind selecting
 * the statement. Kinds 0, 1 and any other value change flag columns and return AppResult.INSTANCE.
 * Kind 2 deletes the row and returns whatever DbUtil.getChangedRows gives for the connection. Each
 * branch prepares, binds, steps once and closes in finally.
 */
package app.auth.database;

import result.AppResult;
import kotlin.jvm.functions.Function1;
import sqlite.SqlCursor;
import sqlite.SupportDatabase;
import util.DbUtil;

public final class PasswordFlagUpdater implements Function1<Object, Object> {
    /**
     * 0 clears isDelete, 1 sets isSync, 2 deletes the row, and any other value sets isUpdate.
     */
    public final int updateKind;
    public final int id;

    public PasswordFlagUpdater(int id, int updateKind) {
        this.updateKind = updateKind;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (updateKind) {
            case 0: {
                int entityId = this.id;
                SupportDatabase db = (SupportDatabase) connection;
                // One statement sets isDelete to 0 and resets favValue to 0, so both columns
                // change together.
                String sql = "UPDATE `PasswordManager` SET isDelete=? ,favValue = 0 WHERE id = ?";
                SqlCursor stmt = db.prepare(sql);
                try {
                    stmt.bindLong(1, 0L);
                    // The int id widens to long for binding, so negative ids are kept as they are.
                    stmt.bindLong(2, (long) entityId);
                    stmt.step();
                    return AppResult.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 1: {
                int entryId = this.id;
                SupportDatabase db = (SupportDatabase) connection;
                String sql = "UPDATE `PasswordManager` SET isSync = ? WHERE id = ?";
                SqlCursor stmt = db.prepare(sql);
                try {
                    stmt.bindLong(1, 1L);
                    stmt.bindLong(2, (long) entryId);
                    stmt.step();
                    return AppResult.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 2: {
                int recordId = this.id;
                SupportDatabase db = (SupportDatabase) connection;
                // SQLite table names are case-insensitive, so the lowercase name refers to the
                // same PasswordManager table.
                String sql = "DELETE FROM `passwordmanager` WHERE id = ?";
                SqlCursor stmt = db.prepare(sql);
                try {
                    stmt.bindLong(1, (long) recordId);
                    stmt.step();
                    // The changed-row count is read after step and before the finally block closes
                    // the statement.
                    return DbUtil.getChangedRows(db);
                } finally {
                    stmt.close();
                }
            }
            default: {
                int entityId = this.id;
                SupportDatabase db = (SupportDatabase) connection;
                // Every updateKind other than 0, 1 or 2 reaches this branch and sets isUpdate to
                // 1.
                String sql = "UPDATE `PasswordManager` SET isUpdate = ? WHERE id = ?";
                SqlCursor stmt = db.prepare(sql);
                try {
                    stmt.bindLong(1, 1L);
                    stmt.bindLong(2, (long) entityId);
                    stmt.step();
                    return AppResult.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
