/*
 * Rule that fails only for an empty string, so whitespace-only text passes; the default message is
 * read from app resources at construction.
 */
package com.privovio.basebusiness.validation.rules

import com.privovio.basebusiness.App
import com.privovio.basebusiness.R

internal class EmptyRule(
    private var errorMsg: String = App.instance.getString(R.string.uum_edit_required_tips)
) : Rule {

    override fun validate(text: String): Boolean {
        return text.isNotEmpty()
    }

    override fun getErrorMessage(): String {
        return errorMsg
    }
}
