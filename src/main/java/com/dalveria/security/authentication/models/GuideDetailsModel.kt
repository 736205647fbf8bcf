/*
 * One displayed guide step, with an Int image and a String stepNumber.
 */
package com.dalveria.security.authentication.models

import java.io.Serializable

class GuideDetailsModel(val image:Int,val stepNumber:String,val stepName:String,val description:String): Serializable
