package com.privovio.basebusiness.validation.rules

import android.util.Patterns

/**
 * Passes only an email address; an empty text fails.
 */
internal class EmailNotEmptyRule(
    private var errorMsg: String
) : Rule {

    override fun validate(text: String): Boolean =
        text.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

    override fun getErrorMessage(): String {
        return errorMsg
    }
}
