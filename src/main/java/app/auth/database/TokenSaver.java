package app.auth.database;

import result.AppResult;
import kotlin.jvm.functions.Function1;
import sqlite.SupportDatabase;

import com.dalveria.security.authentication.token_data.AuthToken;

public final class TokenSaver implements Function1<Object, Object> {
    public final int saveKind;
    public final AuthDaoImpl dao;
    public final AuthToken token;

    public TokenSaver(AuthDaoImpl dao, AuthToken token, int saveKind) {
        this.saveKind = saveKind;
        this.dao = dao;
        this.token = token;
    }

    @Override
    public final Object invoke(Object connection) {
        // Both branches perform the same insert through the token adapter, so saveKind has no
        // effect on what is written or returned.
        switch (saveKind) {
            default:
                dao.__insertionAdapterOfAuthToken.insert((SupportDatabase) connection, token);
                return AppResult.INSTANCE;
            case 0:
                dao.__insertionAdapterOfAuthToken.insert((SupportDatabase) connection, token);
                return AppResult.INSTANCE;
        }
    }
}
