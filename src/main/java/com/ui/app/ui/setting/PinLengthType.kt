/*
 * Lists the PIN length choices: a variable length or a fixed 4, 6 or 8 digits.
 */
package com.ui.app.ui.setting

enum class PinLengthType {
    VARIABLE_LENGTH,
    DIGITS_4,
    DIGITS_6,
    DIGITS_8
}
