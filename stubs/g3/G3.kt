// Stands for datatransport's minified ClientMetrics (g3.a_2). A library remnant of app.support.CallbackAdapter.
package g3

abstract class a_2
