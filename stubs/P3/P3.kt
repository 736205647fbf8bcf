// Stands for a minified CameraX session-state callback (P3.e_2), named only by a library-remnant branch of
// app.listeners.UiRunnable; no job reaches it.
package P3

abstract class e_2
