// Stands for Play Billing's PendingPurchasesParams under its minified name p4.a_2.
package p4

typealias a_2 = options.PurchaseOptions
