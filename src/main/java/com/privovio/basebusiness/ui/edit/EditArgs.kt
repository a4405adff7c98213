/*
 * Settings for one CommonEditLayout: label, hint, starting text, optional rules, and an input type
 * that defaults to plain text.
 */
package com.privovio.basebusiness.ui.edit

import android.text.InputType
import androidx.annotation.Keep
import com.privovio.basebusiness.validation.rules.Rule

@Keep
data class EditArgs(
    val key: String,
    val hint: String?,
    val value: String? = null,
    val rules: List<Rule>? = null,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
)
