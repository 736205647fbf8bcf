package bindings

/** The PIN-entry sheet's binding under the name the recovery listener uses. */
typealias PasscodeLayoutBinding = passcodelayout.PasscodeLayoutBinding
