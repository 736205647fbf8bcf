package com.dalveria.security.authentication.token_data

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One row of the AuthTokens table (schema in AuthDatabaseCallback). Every property has a default, so
 * a no-argument constructor exists for Gson and Firestore. The list shows rows with isDeleted = true;
 * removing a token writes false, and a new token must be created with isDeleted = true.
 */
@Entity(tableName = "AuthTokens")
class AuthToken(
    @PrimaryKey(autoGenerate = true) @NonNull @ColumnInfo(name = "id") var id: Long = 0,
    @ColumnInfo(name = "name") var name: String? = null,
    @ColumnInfo(name = "updatedName") var updatedName: String? = null,
    @ColumnInfo(name = "ordinal") var ordinal: Long? = null,
    @ColumnInfo(name = "issuer") var issuer: String? = null,
    @ColumnInfo(name = "label") var label: String? = null,
    @ColumnInfo(name = "imagePath") var imagePath: String? = null,
    @ColumnInfo(name = "tokenType") var tokenType: OtpTokenType? = null,
    @ColumnInfo(name = "algorithm") var algorithm: String? = null,
    @ColumnInfo(name = "secret") var secret: String? = null,
    @ColumnInfo(name = "digits") var digits: Int? = null,
    @ColumnInfo(name = "counter") var counter: Long? = null,
    @ColumnInfo(name = "period") var period: Int? = null,
    @ColumnInfo(name = "encryptionType") var encryptionType: EncryptionType? = null,
    @ColumnInfo(name = "documentAuthId") var documentAuthId: String? = null,
    @ColumnInfo(name = "isSync") var isSync: Boolean? = false,
    @ColumnInfo(name = "isUpdate") var isUpdate: Boolean? = true,
    @ColumnInfo(name = "isDeleted") var isDeleted: Boolean? = true
) : Serializable
