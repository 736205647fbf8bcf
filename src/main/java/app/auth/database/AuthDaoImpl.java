package app.auth.database;

import app.dispatch.ActionInvoker;

import app.dispatch.QueryDispatcher;

import androidx.fragment.app.X_2;

import com.dalveria.security.authentication.room.AuthDao;
import com.dalveria.security.authentication.room.AuthDatabase_Impl;
import com.dalveria.security.authentication.room.entities.AccountEntity;
import com.dalveria.security.authentication.token_data.AuthToken;
import com.dalveria.security.authentication.token_data.EncryptionType;
import com.dalveria.security.authentication.token_data.OtpTokenType;

import F.e_2;

import app.auth.tasks.AccountDeleteCoroutine;
import app.auth.tasks.AccountListCoroutine;
import app.auth.tasks.AccountFetchAllCoroutine;
import app.auth.tasks.AccountInsertCoroutine;
import app.auth.tasks.AccountQueryCoroutine;
import app.auth.tasks.AccountUpdateCoroutine;
import app.auth.tasks.AccountExpiryCoroutine;
import app.auth.tasks.AuthSessionCoroutine;
import app.auth.tasks.AuthExpiryCoroutine;
import app.auth.tasks.AuthLoadCoroutine;
import app.auth.tasks.AccountSelectCoroutine;
import app.auth.tasks.AccountSearchCoroutine;
import app.auth.tasks.CategoryInsertCoroutine;
import app.auth.tasks.DeleteRecordTask;
import app.auth.tasks.FetchByIndexTask;
import app.auth.tasks.FetchItemTask;
import app.auth.tasks.LoadAndDeliverTask;
import app.auth.tasks.LoadByKeyTask;
import app.auth.tasks.LogoutCoroutine;
import app.auth.tasks.PersistTokenTask;
import app.auth.tasks.ReloadItemsTask;
import app.auth.tasks.RemoveRecordTask;
import app.auth.tasks.StoreTokenTask;
import app.auth.tasks.UpdateRecordTask;

import app.listeners.LoadAccountsCoroutine;
import app.listeners.LoadTokensCoroutine;
import app.listeners.CheckPasswordExists;
import app.listeners.CheckTokenExists;

import app.auth.entities.CategoryEntity;

/**
 * Each method passes a query object, __db and the caller's continuation to e_2.k and returns that
 * call's result. The query objects of one class are told apart only by their constructor
 * arguments.
 */
public final class AuthDaoImpl implements AuthDao {
    public final AuthDatabase_Impl __db;

    public final TokenInsertBinder __insertionAdapterOfAuthToken;
    public final EntityInsertAdapter __insertionAdapterOfAccountEntity;

    public final EntityInsertAdapter __insertionAdapterOfCategoryEntity;

    public final X_2 __preparedStmtOfCountPasswords;

    /**
     * The two EntityInsertAdapter instances differ only by kind. 0 writes PasswordManager rows
     * from AccountEntity, and 1 writes Category rows. Swapping them would cast each entity to the
     * wrong class and throw.
     */
    public AuthDaoImpl(AuthDatabase_Impl database) {
        this.__db = database;
        this.__insertionAdapterOfAuthToken = new TokenInsertBinder(this);
        this.__insertionAdapterOfAccountEntity = new EntityInsertAdapter(0);
        this.__insertionAdapterOfCategoryEntity = new EntityInsertAdapter(1);

        this.__preparedStmtOfCountPasswords = new X_2(25);
    }

    // Only validates the stored value; PLAIN_TEXT is the sole known encryption type.
    public static void __EncryptionType_stringToEnum(String str) {
        // getClass() on a null string throws NullPointerException, so null is rejected before any
        // comparison.
        str.getClass();
        // The comparison is exact and case-sensitive, so any other spelling throws
        // IllegalArgumentException naming the value.
        if (str.equals("PLAIN_TEXT")) {
            EncryptionType encryptionType = EncryptionType.PLAIN_TEXT;
            return;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    /**
     * Only the exact strings "HOTP" and "TOTP" are accepted. A null throws NullPointerException,
     * and anything else throws IllegalArgumentException naming the value.
     */
    public static OtpTokenType __OtpTokenType_stringToEnum(String str) {
        str.getClass();
        if (str.equals("HOTP")) {
            return OtpTokenType.HOTP;
        }
        if (str.equals("TOTP")) {
            return OtpTokenType.TOTP;
        }
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

 @Override
 public Object countAuthRows(LoadAndDeliverTask loadAndDeliverTask) {
     return e_2.k(loadAndDeliverTask, new QueryDispatcher(22), this.__db, true, false);
 }
 @Override
 public Object countAuths(AccountListCoroutine accountListCoroutine) {
     return e_2.k(accountListCoroutine, new QueryDispatcher(20), this.__db, true, false);
 }
 @Override
 public Object countCategories(LogoutCoroutine logoutCoroutine) {
     return e_2.k(logoutCoroutine, new QueryDispatcher(26), this.__db, true, false);
 }
 @Override
 public Object countPasswords(LogoutCoroutine logoutCoroutine) {
     return e_2.k(logoutCoroutine, new QueryDispatcher(19), this.__db, true, false);
 }

 @Override
 public Object countTokens(P4.i continuation) {
     return e_2.k(continuation, new QueryDispatcher(23), this.__db, true, false);
 }
 @Override
 public Object deleteAccount(final AccountEntity accountEntity, AccountDeleteCoroutine accountDeleteCoroutine) {
     return e_2.k(accountDeleteCoroutine, new AccountWriteCall(this, accountEntity, 2), this.__db, false, true);
 }
 @Override
 public Object deleteAccountById(long id, AuthExpiryCoroutine authExpiryCoroutine) {
     // deleteAccountById and deleteTokenById share LongArgQuery and differ only in the last
     // argument, 2 here and 1 there; loadTokenById uses 0. The account id is a long here but an
     // int in getAccountById.
     return e_2.k(authExpiryCoroutine, new LongArgQuery(id, 2), this.__db, false, true);
 }
 @Override
 public Object deleteAllCategories(AccountFetchAllCoroutine accountFetchAllCoroutine) {
     return e_2.k(accountFetchAllCoroutine, new QueryDispatcher(17), this.__db, true, false);
 }
 @Override
 public Object deleteCategoryById(int i, AuthSessionCoroutine authSessionCoroutine) {
     // IntArgQuery is built with 0 for getAccountById, 1 for getTokenByIndex, 2 here and 3 for
     // getCategoryById. That number alone separates these calls.
     return e_2.k(authSessionCoroutine, new IntArgQuery(i, 2), this.__db, false, true);
 }
 @Override
 public Object deleteTokenById(long id, DeleteRecordTask deleteRecordTask) {
     return e_2.k(deleteRecordTask, new LongArgQuery(id, 1), this.__db, false, true);
 }
 @Override
 public Object findAuthByName(String str, LoadByKeyTask loadByKeyTask) {
     return e_2.k(loadByKeyTask, new NameLookupQuery(str, 1), this.__db, true, false);
 }
 @Override
 public Object findCategoryByName(String str, AccountSearchCoroutine accountSearchCoroutine) {
     return e_2.k(accountSearchCoroutine, new NameLookupQuery(str, 0), this.__db, true, false);
 }
 @Override
 public Object getAccountById(int i, AccountSelectCoroutine accountSelectCoroutine) {
     return e_2.k(accountSelectCoroutine, new IntArgQuery(i, 0), this.__db, false, true);
 }
 @Override
 public Object getCategoryById(int i, FetchItemTask fetchItemTask) {
     return e_2.k(fetchItemTask, new IntArgQuery(i, 3), this.__db, false, true);
 }
 @Override
 public Object getTokenByIndex(int i, FetchByIndexTask fetchByIndexTask) {
     return e_2.k(fetchByIndexTask, new IntArgQuery(i, 1), this.__db, false, true);
 }

 @Override
 public Object insertAccount(final AccountEntity accountEntity, AccountInsertCoroutine accountInsertCoroutine) {
     // AccountWriteCall takes 0 here, 1 in updateAccount and 2 in deleteAccount. That number is
     // the only thing telling the three calls apart.
     return e_2.k(accountInsertCoroutine, new AccountWriteCall(this, accountEntity, 0), this.__db, false, true);
 }
 @Override
 public Object insertCategory(final CategoryEntity categoryEntity, CategoryInsertCoroutine categoryInsertCoroutine) {
     return e_2.k(categoryInsertCoroutine, new ActionInvoker(2, this, categoryEntity), this.__db, false, true);
 }
 @Override
 public Object insertToken(final AuthToken authToken, StoreTokenTask storeTokenTask) {
     // TokenWriteCall follows the same scheme: 0 here and 1 in updateToken.
     return e_2.k(storeTokenTask, new TokenWriteCall(this, authToken, 0), this.__db, false, true);
 }
 @Override
 public Object loadAccountCount(LoadAccountsCoroutine loadAccountsCoroutine) {
     return e_2.k(loadAccountsCoroutine, new QueryDispatcher(25), this.__db, true, false);
 }
 @Override
 public Object loadAllAuths(P4.i continuation) {
     return e_2.k(continuation, new DaoListQuery(this, 1), this.__db, true, false);
 }
 @Override
 public Object loadAllCategories(CheckTokenExists checkTokenExists) {
     return e_2.k(checkTokenExists, new DaoListQuery(this, 0), this.__db, true, false);
 }
 @Override
 public Object loadCategoryTypes(CheckPasswordExists checkPasswordExists) {
     return e_2.k(checkPasswordExists, new QueryDispatcher(24), this.__db, true, false);
 }
 @Override
 public Object loadTokenById(long id, AuthLoadCoroutine authLoadCoroutine) {
     return e_2.k(authLoadCoroutine, new LongArgQuery(id, 0), this.__db, false, true);
 }
 @Override
 public Object loadUnsyncedAccounts(ReloadItemsTask reloadItemsTask) {
     return e_2.k(reloadItemsTask, new DaoListQuery(this, 2), this.__db, true, false);
 }
 @Override
 public Object loadAllTokens(LoadTokensCoroutine loadTokensCoroutine) {
     return e_2.k(loadTokensCoroutine, new DaoListQuery(this, 3), this.__db, true, false);
 }
 /**
  * Unlike the other methods, this one and deleteAllAccounts take no continuation and return
  * nothing, so callers get no result back.
  */
 @Override
 public final void clearTokens() {
     QueryDispatcher query = new QueryDispatcher(21);
     AuthDatabase_Impl db = this.__db;
     db.a();
     db.b();
     e_2.n(new n1.c_2(db, query, null));
 }
 @Override
 public final void deleteAllAccounts() {
     QueryDispatcher query = new QueryDispatcher(18);
     AuthDatabase_Impl db = this.__db;
     db.a();
     db.b();
     e_2.n(new n1.c_2(db, query, null));
 }



    @Override
    public final Object renameAuth(String auth, String updatedName, AccountQueryCoroutine authUpdateCoroutine) {
        // ActionInvoker receives the new name first and the current name second, the reverse of
        // this method's parameters. Keep that order if either signature changes.
        return e_2.k(authUpdateCoroutine, new ActionInvoker(3, updatedName, auth), this.__db, true, false);
    }

    @Override
    public final Object renameToken(long token, String updatedName, RemoveRecordTask updateTokenCoroutine) {
      // renameToken and updateTokenName build the same NameUpdateQuery with the name before the
      // id. Only the last argument, 1 here and 0 there, separates them.
      return e_2.k(updateTokenCoroutine, new NameUpdateQuery(updatedName, token, 1), this.__db, false, true);

    }


    @Override
    public final Object setSyncState(long id, boolean isUpdate, AccountExpiryCoroutine accountExpiryCoroutine) {
        // SyncFlagUpdate takes the flag before the id, the reverse of this method's parameter
        // order.
        return e_2.k(accountExpiryCoroutine, new SyncFlagUpdate(isUpdate, id), this.__db, false, true);
    }

    @Override
    public final Object updateAccount(final AccountEntity accountEntity, AccountUpdateCoroutine accountUpdateCoroutine) {
        return e_2.k(accountUpdateCoroutine, new AccountWriteCall(this, accountEntity, 1), this.__db, false, true);
    }

    @Override
    public final Object updateToken(final AuthToken authToken, PersistTokenTask removeTokenCoroutine) {
        return e_2.k(removeTokenCoroutine, new TokenWriteCall(this, authToken, 1), this.__db, false, true);
    }

    @Override
    public final Object updateTokenName(long id, String name, UpdateRecordTask updateRecordTask) {
        return e_2.k(updateRecordTask, new NameUpdateQuery(name,id, 0), this.__db, false, true);
    }
}
