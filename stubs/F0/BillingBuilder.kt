// Stands for Play Billing's BillingClient.Builder under its minified name F0.f_2 (c = the purchases listener,
// a = the pending-purchases options, a() = build).
package F0

typealias f_2 = purchases.PurchaseClientBuilder
