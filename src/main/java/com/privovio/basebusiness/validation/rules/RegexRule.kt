/*
 * Rule that requires the whole text to match the pattern, not just a substring; the pattern is
 * recompiled on every validate() call.
 */
package com.privovio.basebusiness.validation.rules

internal class RegexRule(
    private val pattern: String,
    private var errorMsg: String = "RegEx pattern doesn't match!"
) : Rule {

    override fun validate(text: String): Boolean = Regex(pattern).matches(text)

    override fun getErrorMessage(): String {
        return errorMsg
    }
}
