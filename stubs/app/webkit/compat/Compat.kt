// Stands for androidx.webkit's WebViewCompat.WebMessageListener (MessageListener) and WebMessageCompat
// (WebMessageData) under invented names.
package app.webkit.compat

typealias MessageListener = androidx.webkit.WebViewCompat.WebMessageListener

typealias WebMessageData = androidx.webkit.WebMessageCompat
