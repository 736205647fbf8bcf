/*
 * Maps each data-access operation to a small query or write object that DbCalls.performSuspending
 * runs against __db with the caller's continuation. Which statement runs depends only on that
 * object's class and the integer it is built with. Two methods given the same class and number
 * would build identical objects. The last two flags are true, false for QueryDispatcher,
 * ListByTypeQuery and AuthTokenQuery. They are false, true for TokenDeleter, PasswordFlagUpdater,
 * AccountWriteCall, TokenSaver, TokenFieldUpdater and FavoriteUpdater, while ActionInvoker appears
 * with both. initAuth and initSession take a blocking path instead, after checking the calling
 * thread.
 */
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

import util.DbCalls;
import util.BlockingWrite;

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

import app.auth.entities.CategoryEntity;

import kotlin.coroutines.Continuation;

/**
 * Each method passes a query object, __db and the caller's continuation to DbCalls.performSuspending and returns that
 * call's result. The query objects of one class are told apart only by their constructor
 * arguments.
 */
public final class AuthDaoImpl implements AuthDao {
    /**
     * Shared by every method: each suspending call hands it to DbCalls.performSuspending, and
     * initAuth and initSession also run assertNotMainThread and assertNotSuspendingTransaction on
     * it before their blocking write.
     */
    public final AuthDatabase_Impl __db;

    /**
     * Built with a reference to this DAO. The field is public, as are the adapters below, so
     * objects constructed with this, such as AccountWriteCall, TokenSaver and AuthTokenQuery, can
     * reach it.
     */
    public final TokenInsertBinder __insertionAdapterOfAuthToken;
    /**
     * Kind 0 makes EntityInsertAdapter bind AccountEntity fields into the PasswordManager INSERT;
     * the adapter below, built with 1, takes the default branch and binds CategoryEntity into
     * Category. Swapping the two numbers would make each adapter cast its entity to the other
     * class.
     */
    public final EntityInsertAdapter __insertionAdapterOfAccountEntity;

    public final EntityInsertAdapter insertAdapter;

    public final X_2 __preparedStmtOfCountPasswords;

    /**
     * Every helper object is created once here and kept for the life of the DAO; only
     * TokenInsertBinder receives the DAO itself.
     */
    public AuthDaoImpl(AuthDatabase_Impl database) {
        this.__db = database;
        this.__insertionAdapterOfAuthToken = new TokenInsertBinder(this);
        this.__insertionAdapterOfAccountEntity = new EntityInsertAdapter(0);
        this.insertAdapter = new EntityInsertAdapter(1);

        this.__preparedStmtOfCountPasswords = new X_2(25);
    }

    // Only validates the stored value; PLAIN_TEXT is the sole known encryption type.
    public static void parseEncryptionType(String str) {
        // getClass() throws NullPointerException for a null str, so null fails here rather than
        // reaching the comparison.
        str.getClass();
        if (str.equals("PLAIN_TEXT")) {
            EncryptionType encryptionType = EncryptionType.PLAIN_TEXT;
            return;
        }
        // equals is exact and case-sensitive: "plain_text" or " PLAIN_TEXT" lands here and throws
        // IllegalArgumentException with the value appended.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

    public static OtpTokenType parseOtpTokenType(String str) {
        // Same null check as parseEncryptionType: a null str throws NullPointerException before
        // either comparison.
        str.getClass();
        if (str.equals("HOTP")) {
            return OtpTokenType.HOTP;
        }
        if (str.equals("TOTP")) {
            return OtpTokenType.TOTP;
        }
        // Only the exact upper-case strings map; for example "totp" is rejected with
        // IllegalArgumentException, not mapped to TOTP.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
    }

 @Override
 public Object fetchAll(Continuation loadAndDeliverTask) {
     // QueryDispatcher gets a different number in each of its ten uses, 17 through 26 with none
     // repeated: 22 here, 20 getAccounts, 26 getLogoutResult, 19 getLogoutError, 23
     // getAccountsToUpload, 17 getFavouriteAccounts, 25 getAllAccounts, 24 getAccountsToUpdate, 21
     // initAuth and 18 initSession. Picking a number already taken gives a second method the same
     // dispatcher.
     return DbCalls.performSuspending(loadAndDeliverTask, new QueryDispatcher(22), this.__db, true, false);
 }
 @Override
 public Object getAccounts(Continuation accountListCoroutine) {
     return DbCalls.performSuspending(accountListCoroutine, new QueryDispatcher(20), this.__db, true, false);
 }
 @Override
 public Object getLogoutResult(Continuation logoutCoroutine) {
     return DbCalls.performSuspending(logoutCoroutine, new QueryDispatcher(26), this.__db, true, false);
 }
 @Override
 public Object getLogoutError(Continuation logoutCoroutine) {
     return DbCalls.performSuspending(logoutCoroutine, new QueryDispatcher(19), this.__db, true, false);
 }

 @Override
 public Object getAccountsToUpload(Continuation continuation) {
     return DbCalls.performSuspending(continuation, new QueryDispatcher(23), this.__db, true, false);
 }
 @Override
 public Object deleteAccount(final AccountEntity accountEntity, Continuation accountDeleteCoroutine) {
     // AccountWriteCall takes the DAO, the entity and a selector: 0 in insertAccount, 1 in
     // updateAccount and 2 here.
     return DbCalls.performSuspending(accountDeleteCoroutine, new AccountWriteCall(this, accountEntity, 2), this.__db, false, true);
 }
 @Override
 public Object setExpiry(long id, Continuation authExpiryCoroutine) {
     // setExpiry and deleteRecord share TokenDeleter and differ only in the last
     // argument, 2 here and 1 there; loadAuth uses 0. The token id is a long here but an
     // account id is an int in selectAccount.
     return DbCalls.performSuspending(authExpiryCoroutine, new TokenDeleter(id, 2), this.__db, false, true);
 }
 @Override
 public Object getFavouriteAccounts(Continuation accountFetchAllCoroutine) {
     return DbCalls.performSuspending(accountFetchAllCoroutine, new QueryDispatcher(17), this.__db, true, false);
 }
 @Override
 public Object setSession(int i, Continuation authSessionCoroutine) {
     // PasswordFlagUpdater is built with 0 for selectAccount, 1 for fetchByIndex, 2 here and 3 for
     // fetchItem. That number alone separates these calls.
     return DbCalls.performSuspending(authSessionCoroutine, new PasswordFlagUpdater(i, 2), this.__db, false, true);
 }
 @Override
 public Object deleteRecord(long id, Continuation deleteRecordTask) {
     return DbCalls.performSuspending(deleteRecordTask, new TokenDeleter(id, 1), this.__db, false, true);
 }
 @Override
 public Object loadByKey(String str, Continuation loadByKeyTask) {
     // ListByTypeQuery uses 1 here and 0 in searchAccounts; both pass the string straight through
     // with the true, false flags.
     return DbCalls.performSuspending(loadByKeyTask, new ListByTypeQuery(str, 1), this.__db, true, false);
 }
 @Override
 public Object searchAccounts(String str, Continuation accountSearchCoroutine) {
     return DbCalls.performSuspending(accountSearchCoroutine, new ListByTypeQuery(str, 0), this.__db, true, false);
 }
 @Override
 public Object selectAccount(int i, Continuation accountSelectCoroutine) {
     return DbCalls.performSuspending(accountSelectCoroutine, new PasswordFlagUpdater(i, 0), this.__db, false, true);
 }
 @Override
 public Object fetchItem(int i, Continuation fetchItemTask) {
     return DbCalls.performSuspending(fetchItemTask, new PasswordFlagUpdater(i, 3), this.__db, false, true);
 }
 @Override
 public Object fetchByIndex(int i, Continuation fetchByIndexTask) {
     return DbCalls.performSuspending(fetchByIndexTask, new PasswordFlagUpdater(i, 1), this.__db, false, true);
 }

 @Override
 public Object insertAccount(final AccountEntity accountEntity, Continuation accountInsertCoroutine) {
     return DbCalls.performSuspending(accountInsertCoroutine, new AccountWriteCall(this, accountEntity, 0), this.__db, false, true);
 }
 @Override
 public Object saveEntry(final CategoryEntity categoryEntity, Continuation categoryInsertCoroutine) {
     // The same ActionInvoker class is built here with 2, the DAO and the category, and in
     // queryAccounts with 3 and two strings; here it runs with false, true, there with true,
     // false.
     return DbCalls.performSuspending(categoryInsertCoroutine, new ActionInvoker(2, this, categoryEntity), this.__db, false, true);
 }
 @Override
 public Object insertToken(final AuthToken authToken, Continuation storeTokenTask) {
     // TokenSaver follows the same scheme: 0 here and 1 in persistToken.
     return DbCalls.performSuspending(storeTokenTask, new TokenSaver(this, authToken, 0), this.__db, false, true);
 }
 @Override
 public Object getAllAccounts(Continuation loadAccountsCoroutine) {
     return DbCalls.performSuspending(loadAccountsCoroutine, new QueryDispatcher(25), this.__db, true, false);
 }
 @Override
 public Object getTokensToUpload(Continuation continuation) {
     // AuthTokenQuery receives the DAO and a selector: 1 here, 0 in getTokensToUpdate, 2 in getAll
     // and 3 in getAllTokens.
     return DbCalls.performSuspending(continuation, new AuthTokenQuery(this, 1), this.__db, true, false);
 }
 @Override
 public Object getTokensToUpdate(Continuation checkTokenExists) {
     return DbCalls.performSuspending(checkTokenExists, new AuthTokenQuery(this, 0), this.__db, true, false);
 }
 @Override
 public Object getAccountsToUpdate(Continuation checkPasswordExists) {
     return DbCalls.performSuspending(checkPasswordExists, new QueryDispatcher(24), this.__db, true, false);
 }
 @Override
 public Object loadAuth(long id, Continuation authLoadCoroutine) {
     return DbCalls.performSuspending(authLoadCoroutine, new TokenDeleter(id, 0), this.__db, false, true);
 }
 @Override
 public Object getAll(Continuation reloadItemsTask) {
     return DbCalls.performSuspending(reloadItemsTask, new AuthTokenQuery(this, 2), this.__db, true, false);
 }
 @Override
 public Object getAllTokens(Continuation loadTokensCoroutine) {
     return DbCalls.performSuspending(loadTokensCoroutine, new AuthTokenQuery(this, 3), this.__db, true, false);
 }
 /**
  * Unlike the other methods, this one and initSession take no continuation and return
  * nothing, so callers get no result back.
  */
 @Override
 public final void initAuth() {
     QueryDispatcher query = new QueryDispatcher(21);
     AuthDatabase_Impl db = this.__db;
     // Both checks run before BlockingWrite is built, so a call from the main thread or from
     // inside a suspending transaction stops before anything is written.
     db.assertNotMainThread();
     db.assertNotSuspendingTransaction();
     DbCalls.performBlocking(new BlockingWrite(db, query, null));
 }
 @Override
 public final void initSession() {
     // Identical to initAuth except for dispatcher number 18 instead of 21.
     QueryDispatcher query = new QueryDispatcher(18);
     AuthDatabase_Impl db = this.__db;
     db.assertNotMainThread();
     db.assertNotSuspendingTransaction();
     DbCalls.performBlocking(new BlockingWrite(db, query, null));
 }



    @Override
    public final Object queryAccounts(String auth, String updatedName, Continuation authUpdateCoroutine) {
        // ActionInvoker receives updatedName before auth, the reverse of this method's parameter
        // order. The call uses the true, false flags of the read queries rather than the false,
        // true of the other update methods.
        return DbCalls.performSuspending(authUpdateCoroutine, new ActionInvoker(3, updatedName, auth), this.__db, true, false);
    }

    @Override
    public final Object removeRecord(long token, String updatedName, Continuation updateTokenCoroutine) {
      // removeRecord and updateRecord build the same TokenFieldUpdater with the name before the
      // id. Only the last argument, 1 here and 0 there, separates them.
      return DbCalls.performSuspending(updateTokenCoroutine, new TokenFieldUpdater(updatedName, token, 1), this.__db, false, true);

    }


    @Override
    public final Object updateExpiry(long id, boolean isUpdate, Continuation accountExpiryCoroutine) {
        // FavoriteUpdater takes the flag before the id, the reverse of this method's parameter
        // order.
        return DbCalls.performSuspending(accountExpiryCoroutine, new FavoriteUpdater(isUpdate, id), this.__db, false, true);
    }

    @Override
    public final Object updateAccount(final AccountEntity accountEntity, Continuation accountUpdateCoroutine) {
        // Selector 1 of AccountWriteCall; deleteAccount lists the others.
        return DbCalls.performSuspending(accountUpdateCoroutine, new AccountWriteCall(this, accountEntity, 1), this.__db, false, true);
    }

    @Override
    public final Object persistToken(final AuthToken authToken, Continuation removeTokenCoroutine) {
        return DbCalls.performSuspending(removeTokenCoroutine, new TokenSaver(this, authToken, 1), this.__db, false, true);
    }

    @Override
    public final Object updateRecord(long id, String name, Continuation updateRecordTask) {
        return DbCalls.performSuspending(updateRecordTask, new TokenFieldUpdater(name,id, 0), this.__db, false, true);
    }
}
