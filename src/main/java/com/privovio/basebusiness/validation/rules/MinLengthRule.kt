/*
 * Rule that passes when the text has at least minLength characters; a minLength of zero accepts
 * every string, including an empty one.
 */
package com.privovio.basebusiness.validation.rules

internal class MinLengthRule(
    private val minLength: Int,
    private var errorMsg: String
) : Rule {
    override fun validate(text: String): Boolean {
        return text.length >= minLength
    }

    override fun getErrorMessage(): String {
        return errorMsg
    }
}
