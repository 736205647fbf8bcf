// Minified library members the paywall listeners call, forwarding to the real APIs:
// LiveData's d() = getValue and MutableLiveData's k(value) = setValue; Play Billing Purchase's a = the
// original JSON, b = the signature, c = the purchase's JSON object, a() = the purchase token.
package app.listeners

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import org.json.JSONObject

fun <T> LiveData<T>.d(): T? = value

@Suppress("UNCHECKED_CAST")
fun <T> MutableLiveData<T>.k(value: Any?) {
    setValue(value as T)
}

val Purchase.a: String get() = originalJson

val Purchase.b: String get() = signature

val Purchase.c: JSONObject get() = JSONObject(originalJson)

fun Purchase.a(): String? = purchaseToken
