package databinding

/** The paywall's binding under its other name. */
typealias ActivityProBinding = app.ui.binding.ProActivityBinding
