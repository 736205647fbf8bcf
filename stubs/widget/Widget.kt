// Stands for the view receiving IME content under an invented name (a plain View; MultiEventHandler's
// library remnant hands it the content through ViewContentHelper).
package widget

typealias EditorView = android.view.View
