/*
 * Immutable description and Int image; equality compares both values.
 */
package com.dalveria.security.authentication.models

import java.io.Serializable

data class HowUseModel(val desc:String,val image:Int): Serializable
