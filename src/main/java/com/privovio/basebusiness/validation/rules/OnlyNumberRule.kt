/*
 * Rule that accepts only the ASCII digits 0 to 9; because the pattern uses *, an empty string also
 * passes. The default message comes from App.context resources.
 */
package com.privovio.basebusiness.validation.rules

import com.privovio.basebusiness.App
import com.privovio.basebusiness.R

internal class OnlyNumberRule(
    private var errorMsg: String = App.context.getString(R.string.uum_only_number_allowed)
) : Rule {

    override fun validate(text: String): Boolean {
        val regex = "^[0-9]*$"
        return text.matches(Regex(regex))
    }

    override fun getErrorMessage(): String {
        return errorMsg
    }
}
