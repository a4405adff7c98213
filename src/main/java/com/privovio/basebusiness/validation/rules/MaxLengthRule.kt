/*
 * Rule that passes when the text has at most maxLength characters; the default message is built
 * from a resource string with maxLength as its format argument.
 */
package com.privovio.basebusiness.validation.rules

import com.privovio.basebusiness.App
import com.privovio.basebusiness.R

internal class MaxLengthRule(
    private val maxLength: Int,
    private var errorMsg: String = App.instance.getString(R.string.uum_edit_max_char_tips, maxLength)
) : Rule {

    override fun validate(text: String): Boolean {
        return text.length <= maxLength
    }

    override fun getErrorMessage(): String {
        return errorMsg
    }
}
