// Stands for the minified names of the User Messaging Platform types (package b4) that the app names:
// the parameters of a consent update, its failure listener and the form error. Aliases of the ump stand-ins.
package b4

typealias g_2 = com.google.android.ump.ConsentRequestParameters

typealias d_2 = com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener

typealias h_2 = com.google.android.ump.FormError
