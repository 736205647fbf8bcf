// CameraX device quirks under minified names, used by view.insets.InsetsCompat (looked up in an E.W_2
// quirk set); minimal marker types.
package y

class F_2

class f_2
