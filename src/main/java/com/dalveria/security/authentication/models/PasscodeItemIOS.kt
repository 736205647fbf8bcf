package com.dalveria.security.authentication.models

import passcode.PasscodeItem

/**
 * A keypad key in the iOS style: its digit and the letters shown under it.
 */
class PasscodeItemIOS(value: String, type: Int, val characters: String) : PasscodeItem(value, type)
