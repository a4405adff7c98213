/*
 * Rule that passes when the text length lies between minLength and maxLength, both ends inclusive;
 * with bounds 2 and 5, lengths 2 through 5 pass.
 */
package com.privovio.basebusiness.validation.rules

internal class IntervalLengthRule(
    private val minLength: Int,
    private val maxLength: Int,
    private var errorMsg: String
) : Rule {

    override fun validate(text: String): Boolean {
        val length = text.length
        return length in minLength..maxLength
    }

    override fun getErrorMessage(): String {
        return errorMsg
    }
}
