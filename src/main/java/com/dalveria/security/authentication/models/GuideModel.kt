/*
 * Pairs an image and name with a second image and name, all optional.
 */
package com.dalveria.security.authentication.models

import java.io.Serializable

class GuideModel(var image:Int?=null,var name:String?=null,
                 var imageFrom:Int?=null,var nameFrom:String?=null): Serializable
