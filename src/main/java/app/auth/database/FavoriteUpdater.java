/*
 * Sets the favValue column of one PasswordManager row to 1 or 0 from the favorite flag, matched on
 * id. invoke casts the connection to SupportDatabase, runs the prepared update once and closes the
 * statement even when binding or stepping throws.
 */
package app.auth.database;

import result.AppResult;
import kotlin.jvm.functions.Function1;
import sqlite.SqlCursor;
import sqlite.SupportDatabase;

public final class FavoriteUpdater implements Function1<Object, Object> {
    public final boolean favorite;
    public final long id;

    public FavoriteUpdater(boolean favorite, long id) {
        this.favorite = favorite;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        int mask = favorite ? 1 : 0;
        long clipboardId = id;
        SupportDatabase db2 = (SupportDatabase) connection;
        String sql = "UPDATE PasswordManager SET favValue = ? WHERE id = ?";
        SqlCursor stmt = db2.prepare(sql);
        try {
            stmt.bindLong(1, mask);
            stmt.bindLong(2, clipboardId);
            stmt.step();
            return AppResult.INSTANCE;
        } finally {
            stmt.close();
        }
    }
}
