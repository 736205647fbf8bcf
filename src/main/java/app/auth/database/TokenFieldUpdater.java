/*
 * Writes a string into one AuthTokens row chosen by id, with updateKind deciding which column
 * receives it. Kind 0 stores the value in updatedName. Any other kind stores it in documentAuthId
 * and also sets isSync to 1 in the same statement. Both return AppResult.INSTANCE and close the
 * statement in finally.
 */
package app.auth.database;

import result.AppResult;
import kotlin.jvm.functions.Function1;
import sqlite.SqlCursor;
import sqlite.SupportDatabase;

public final class TokenFieldUpdater implements Function1<Object, Object> {
    public final int updateKind;
    /**
     * This is documentAuthId for the default branch and updatedName for kind 0.
     */
    public final String value;
    public final long id;

    public TokenFieldUpdater(String value, long id, int updateKind) {
        this.updateKind = updateKind;
        this.value = value;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        switch (updateKind) {
            default: {
                long tokenId = this.id;
                SupportDatabase db = (SupportDatabase) connection;
                String sql = "UPDATE `AuthTokens` SET isSync = ?, documentAuthId = ? WHERE id = ?";
                SqlCursor stmt = db.prepare(sql);
                try {
                    stmt.bindLong(1, 1L);
                    String docId = this.value;
                    // Unlike kind 0, this branch has no null check and passes value directly to
                    // bindText.
                    stmt.bindText(2, docId);
                    stmt.bindLong(3, tokenId);
                    stmt.step();
                    return AppResult.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
            case 0: {
                long id = this.id;
                SupportDatabase db = (SupportDatabase) connection;
                String sql = "UPDATE AuthTokens SET updatedName = ? WHERE id = ?";
                SqlCursor stmt = db.prepare(sql);
                try {
                    String updatedName = this.value;
                    // A null name is bound as SQL NULL, so it clears updatedName.
                    if (updatedName == null) {
                        stmt.bindNull(1);
                    } else {
                        stmt.bindText(1, updatedName);
                    }
                    stmt.bindLong(2, id);
                    stmt.step();
                    return AppResult.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
