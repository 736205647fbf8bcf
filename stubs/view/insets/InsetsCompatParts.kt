// Minified member InsetsCompat calls on play-billing's internal message class zzlk: zzh() = its field zzh,
// read by reflection (this billing version keeps the field without that accessor).
package view.insets

import com.google.android.gms.internal.play_billing.zzlk

internal fun zzlk.zzh(): Any? = zzlk::class.java.getDeclaredField("zzh").apply { isAccessible = true }.get(this)

// a_2 = Play Billing's PendingPurchasesParams under its minified name (the paywall's billing client options).
typealias a_2 = options.PurchaseOptions
