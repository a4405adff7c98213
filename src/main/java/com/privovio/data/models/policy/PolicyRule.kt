/*
 * Immutable, parcelable rule of name, type and value, all nullable; @Parcelize generates its
 * Parcelable code.
 */
package com.privovio.data.models.policy

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PolicyRule(
    val rule_name: String? = null,
    val rule_type: String? = null,
    val rule_value: String? = null
) : Parcelable
