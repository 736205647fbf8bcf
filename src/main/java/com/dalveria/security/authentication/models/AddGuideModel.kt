/*
 * Describes one guide in Firestore. timestamp stays null at creation, so the server sets it on
 * write through @ServerTimestamp.
 */
package com.dalveria.security.authentication.models

import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable
import java.util.Date

data class AddGuideModel(var id:String?=null,
                         var title:String?=null,
                         var description:String?=null,
                         var type:String?=null,
                         var image:String?=null,
                         @ServerTimestamp
                         val timestamp:Date?=null): Serializable
