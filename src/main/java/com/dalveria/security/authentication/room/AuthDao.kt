package com.dalveria.security.authentication.room

import androidx.room.Dao
import app.auth.entities.CategoryEntity
import com.dalveria.security.authentication.room.entities.AccountEntity
import com.dalveria.security.authentication.token_data.AuthToken

/**
 * The one DAO of AuthDatabase, implemented by app.auth.database.AuthDaoImpl. Visible rows have
 * isDelete = 1 (PasswordManager) or isDeleted = 1 (AuthTokens); a soft delete writes 0 and the sync
 * then removes the cloud copy and the row.
 */
@Dao
interface AuthDao {
    // PasswordManager (vault entries)

    /** Visible entries of one categoryType, newest first. */
    suspend fun searchAccounts(type: String): List<AccountEntity>

    /** Visible entries of categoryType [type] whose username, email, profileLink or description contains [text]. */
    suspend fun queryAccounts(text: String, type: String): List<AccountEntity>

    /** Soft delete: isDelete = 0 and favValue = 0 for the entry with this id. */
    suspend fun selectAccount(id: Int)

    /** Favourites (favValue = 1), newest first. */
    suspend fun getFavouriteAccounts(): List<AccountEntity>

    /** All visible entries (isDelete = 1), newest first. */
    suspend fun getAccounts(): List<AccountEntity>

    /** Soft-deleted entries (isDelete = 0), waiting for the cloud delete. */
    suspend fun getAllAccounts(): List<AccountEntity>

    /** Entries never uploaded (isSync = 0). */
    suspend fun getAccountsToUpload(): List<AccountEntity>

    /** Entries edited since their upload (isUpdate = 0). */
    suspend fun getAccountsToUpdate(): List<AccountEntity>

    /** INSERT OR REPLACE; an id of 0 gets a new id. */
    suspend fun insertAccount(entity: AccountEntity)

    /** Writes the entry over the row with its id. */
    suspend fun updateAccount(entity: AccountEntity)

    /** Removes the row with the entry's id. */
    suspend fun deleteAccount(entity: AccountEntity)

    /** Sets favValue of the entry [id]. */
    suspend fun updateExpiry(id: Long, favourite: Boolean)

    /** Removes the row with this id for good. */
    suspend fun setSession(id: Int)

    /** Marks the entry uploaded: isSync = 1. */
    suspend fun fetchByIndex(id: Int)

    /** Marks the entry's edit uploaded: isUpdate = 1. */
    suspend fun fetchItem(id: Int)

    /** Number of PasswordManager rows. */
    suspend fun getLogoutResult(): Int?

    /** Deletes every PasswordManager row (no continuation: runs on the calling thread). */
    fun initSession()

    // Category

    /** All categories, newest first. */
    suspend fun fetchAll(): List<CategoryEntity>

    /** Categories of one type, newest first. */
    suspend fun loadByKey(type: String): List<CategoryEntity>

    /** INSERT OR REPLACE; an id of 0 gets a new id. */
    suspend fun saveEntry(category: CategoryEntity)

    // AuthTokens

    /** Visible tokens (isDeleted = 1), newest first. */
    suspend fun getAll(): List<AuthToken>

    /** Removed tokens (isDeleted = 0), waiting for the cloud delete. */
    suspend fun getAllTokens(): List<AuthToken>

    /** Tokens never uploaded (isSync = 0). */
    suspend fun getTokensToUpload(): List<AuthToken>

    /** Tokens edited since their upload (isUpdate = 0). */
    suspend fun getTokensToUpdate(): List<AuthToken>

    /** INSERT OR REPLACE; an id of 0 gets a new id. */
    suspend fun insertToken(token: AuthToken)

    /** Writes the token over the row with its id. */
    suspend fun persistToken(token: AuthToken)

    /** Soft delete: isDeleted = 0. */
    suspend fun loadAuth(id: Long)

    /** Removes the row with this id for good. */
    suspend fun setExpiry(id: Long)

    /** Marks the token's edit uploaded: isUpdate = 1. */
    suspend fun deleteRecord(id: Long)

    /** Marks the token uploaded: isSync = 1 and documentAuthId = [name]. */
    suspend fun removeRecord(id: Long, name: String)

    /** Sets updatedName (the icon name) of the token. */
    suspend fun updateRecord(id: Long, name: String)

    /** Number of AuthTokens rows. */
    suspend fun getLogoutError(): Int?

    /** Deletes every AuthTokens row (no continuation: runs on the calling thread). */
    fun initAuth()
}
