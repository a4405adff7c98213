package com.privovio.basebusiness.validation.rules

import android.util.Patterns

/**
 * Passes an empty text or an email address.
 */
internal class EmailOrEmptyRule(
    private var errorMsg: String
) : Rule {

    override fun validate(text: String): Boolean =
        text.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(text).matches()

    override fun getErrorMessage(): String {
        return errorMsg
    }
}
