/*
 * Price and package name, both required non-null Strings.
 */
package com.dalveria.security.authentication.models

class SubscriptionModel(var price: String,var packageName:String)
