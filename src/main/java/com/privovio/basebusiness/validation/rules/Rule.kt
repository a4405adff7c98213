/*
 * Contract for one validation check: a pass/fail test plus the message shown on failure.
 */
package com.privovio.basebusiness.validation.rules

interface Rule {
    fun validate(text: String): Boolean
    fun getErrorMessage(): String
}
