/*
 * Checks one fixed string against rules added through chained calls, then reports the outcome
 * through optional callbacks. Rules run in insertion order, and the first failing rule's message
 * becomes the error. isValid is never reset to true, so after a failure, later check() calls keep
 * returning false.
 */
package com.privovio.basebusiness.validation

import com.privovio.basebusiness.validation.rules.RegexRule
import com.privovio.basebusiness.validation.rules.Rule

class Validator(private val text: String) {
    private var isValid = true
    private var errorMessage = ""
    private var rulesList = ArrayList<Rule>()
    private var errorCallback: ((message: String) -> Unit)? = null
    private var successCallback: (() -> Unit)? = null

    fun check(): Boolean {
        run breaking@{
            rulesList.forEach { rule ->
                if (!rule.validate(text)) {
                    setError(rule.getErrorMessage())
                    return@breaking // 当其中一条不匹配时停止遍历下一条，节省资源
                }
            }
        }

        // At most one callback runs per check(), and only if it has been set.
        if (isValid) successCallback?.invoke()
        else errorCallback?.invoke(errorMessage)
        return isValid
    }

    fun setError(message: String) {
        isValid = false
        errorMessage = message
    }

    fun addRule(rule: Rule): Validator {
        this.rulesList.add(rule)
        return this
    }

    fun addErrorCallback(callback: (String) -> Unit): Validator {
        this.errorCallback = callback
        return this
    }

    fun addSuccessCallback(callback: () -> Unit): Validator {
        this.successCallback = callback
        return this
    }

    /**
     * A null errorMsg leaves RegexRule with its own default message.
     */
    fun regex(pattern: String, errorMsg: String? = null): Validator {
        errorMsg?.apply {
            addRule(RegexRule(pattern, errorMsg))
        } ?: addRule(RegexRule(pattern))
        return this
    }

}
