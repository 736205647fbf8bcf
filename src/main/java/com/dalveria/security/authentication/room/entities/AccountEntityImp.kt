/*
 * Holds one account's profile, contact, card and credential fields as a single mutable record;
 * every property is nullable with a default, so an instance can be built with no arguments and
 * filled field by field.
 */
package com.dalveria.security.authentication.room.entities

import java.io.Serializable

/**
 * Being a data class gives value-based equals, hashCode and copy over every constructor property,
 * flags included; these start with isSync and favValue false and with isUpdate and isDelete true.
 */
data class AccountEntityImp(
    var id: Int? = null,
    var username: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var sex: String? = null,
    var birthDate: String? = null,
    var occupation: String? = null,
    var company: String? = null,
    var department: String? = null,
    var jobTitle: String? = null,
    var address: String? = null,
    var homePhone: String? = null,
    var cellPhone: String? = null,
    var cardNumber: String? = null,
    var cardType: String? = null,
    var expireMonth: String? = null,
    var pin: String? = null,
    var postalCode: String? = null,
    var profileLink: String? = null,
    var email: String? = null,
    var password: String? = null,
    var description: String? = null,

    var isSync: Boolean? = false,

    var isUpdate: Boolean? = true,

    var isDelete: Boolean? = true,

    var categoryId: Long? = null,

    var categoryType: String? = null,

    var favValue: Boolean? = false
) : Serializable
