package ui

/** The PIN-entry sheet's binding under the name RecoveryActivity uses. */
typealias PasscodeLayoutBinding = passcodelayout.PasscodeLayoutBinding
