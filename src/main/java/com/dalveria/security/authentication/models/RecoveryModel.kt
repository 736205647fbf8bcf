/*
 * Question and answer with a position; equality compares all three values.
 */
package com.dalveria.security.authentication.models

import java.io.Serializable

data class RecoveryModel(val position:Int?=null,
                         val question:String?=null,
                         val answer:String?=null):Serializable
