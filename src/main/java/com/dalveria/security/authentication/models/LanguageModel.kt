/*
 * One language option; only isChecked can change after creation.
 */
package com.dalveria.security.authentication.models

import java.io.Serializable

class LanguageModel(val icon:Int?=null, val languageName:String?=null,
                    val languageCode:String?=null, var isChecked:Boolean?=null): Serializable{

}
