package databinding

/** The account screen's binding: the same labels as InfoBinding, also under the account screen's names. */
typealias LogoutActivityBinding = app.ui.binding.InfoBinding
