/*
 * Holds one step of a guide as stored in Firestore. While timestamp is null on write,
 * @ServerTimestamp lets the server fill it; as a val it cannot be set later.
 */
package com.dalveria.security.authentication.models

import com.google.firebase.firestore.ServerTimestamp
import java.io.Serializable
import java.util.Date

data class AddGuideDetailsModel(var id:String?=null,
                                var steps:Int?=null,
                                var title:String?=null,
                                var description:String?=null,
                                var image:String?=null,
                                @ServerTimestamp
                                val timestamp: Date?=null): Serializable
