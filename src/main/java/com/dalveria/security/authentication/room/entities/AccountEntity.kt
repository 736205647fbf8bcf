/*
 * Defines one stored account entry as a Room row in the PasswordManager table, with its identity,
 * contact, card and login details, sync flags and category link. Implementing Serializable lets a
 * whole entry be passed as one object. The cloud document id is kept only in memory.
 */
package com.dalveria.security.authentication.room.entities

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * With autoGenerate, an id left at its default of 0 is treated as unset, so Room assigns a new id
 * on insert. The explicit column names keep the schema fixed if a property is renamed. Every other
 * field defaults, so an entry can be built from just the known fields. A new entry starts with
 * isSync and favValue false and both isUpdate and isDelete true.
 */
@Entity(tableName = "PasswordManager")
class AccountEntity(
    @PrimaryKey(autoGenerate = true) @NonNull @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "username") var username: String?=null,
    @ColumnInfo(name = "firstName") var firstName: String?=null,
    @ColumnInfo(name = "lastName") var lastName: String?=null,
    @ColumnInfo(name = "sex") var sex: String?=null,
    @ColumnInfo(name = "birthDate") var birthDate: String?=null,
    @ColumnInfo(name = "occupation") var occupation: String?=null,
    @ColumnInfo(name = "company") var company: String?=null,
    @ColumnInfo(name = "department") var department: String?=null,
    @ColumnInfo(name = "jobTitle") var jobTitle: String?=null,
    @ColumnInfo(name = "address") var address: String?=null,
    @ColumnInfo(name = "homePhone") var homePhone: String?=null,
    @ColumnInfo(name = "cellPhone") var cellPhone: String?=null,
    @ColumnInfo(name = "cardNumber") var cardNumber: String?=null,
    @ColumnInfo(name = "cardType") var cardType: String?=null,
    @ColumnInfo(name = "expireMonth") var expireMonth: String?=null,
    @ColumnInfo(name = "pin") var pin: String?=null,
    @ColumnInfo(name = "postalCode") var postalCode: String?=null,
    @ColumnInfo(name = "profileLink") var profileLink: String?=null,
    @ColumnInfo(name = "email") var email: String?=null,
    @ColumnInfo(name = "password") var password: String?=null,
    @ColumnInfo(name = "description") var description: String?=null,
    @ColumnInfo(name = "isSync") var isSync: Boolean? = false,
    @ColumnInfo(name = "isUpdate") var isUpdate: Boolean? = true,
    @ColumnInfo(name = "isDelete") var isDelete: Boolean? = true,
    @ColumnInfo(name = "categoryId") var categoryId: Long? = null,
    @ColumnInfo(name = "categoryType") var categoryType: String? = null,
    @ColumnInfo(name = "favValue") var favValue: Boolean? = false
): Serializable {
    /** Id of the entry's cloud document, set after an upload; not a column of PasswordManager. */
    @Ignore
    var docId: String? = null
}
