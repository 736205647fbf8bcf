/*
 * Sign-up record with email, createdAt text and id. Firestore's server sets timestamp on write
 * while it is still null.
 */
package com.dalveria.security.authentication.models

import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable
import java.util.Date

data class SignUpModel(var email:String?=null,
                       var createdAt:String?=null,
                       @ServerTimestamp
                       var timestamp: Date?=null,
                       var id:String?=null):Serializable
