package app.auth.database;

import com.dalveria.security.authentication.room.entities.AccountEntity;

import kotlin.jvm.functions.Function1;
import result.AppResult;
import sqlite.SqlCursor;
import sqlite.SupportDatabase;

/**
 * Writes one AccountEntity on the given connection. writeKind 0 inserts, 1 writes the entity over the
 * row with its id (the same INSERT OR REPLACE), any other value deletes the row with its id.
 */
public final class AccountWriteCall implements Function1<Object, Object> {
    public final int writeKind;
    public final AuthDaoImpl dao;
    public final AccountEntity entity;

    public AccountWriteCall(AuthDaoImpl dao, AccountEntity entity, int writeKind) {
        this.writeKind = writeKind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object connection) {
        SupportDatabase db = (SupportDatabase) connection;
        switch (writeKind) {
            case 0:
            case 1:
                dao.__insertionAdapterOfAccountEntity.insert(db, entity);
                return AppResult.INSTANCE;
            default: {
                SqlCursor stmt = db.prepare("DELETE FROM `PasswordManager` WHERE id = ?");
                try {
                    stmt.bindLong(1, entity.getId());
                    stmt.step();
                    return AppResult.INSTANCE;
                } finally {
                    stmt.close();
                }
            }
        }
    }
}
