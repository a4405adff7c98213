/*
 * Rule that rejects text equal to any entry in nameExists, compared exactly and case-sensitively,
 * so "Floor 1" passes against a list holding only "floor 1".
 */
package com.privovio.basebusiness.validation.rules

import com.privovio.basebusiness.App
import com.privovio.basebusiness.R

internal class NameExistRule(
    private val nameExists: List<String>,
    private var errorMsg: String = App.instance.getString(R.string.uum_floor_name_already_exists)
) : Rule {

    override fun validate(text: String): Boolean {
        return !nameExists.contains(text)
    }

    override fun getErrorMessage(): String = errorMsg
}
