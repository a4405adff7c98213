/*
 * Parcelable form value with a String label and two separate string lists, values and extValue.
 */
package com.privovio.data.models.approvals

import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiSelectComponentValue(
    override val componentName: String,
    override val componentId: String?,
    override val label: String,
    val values: List<String>,
    val extValue: List<String>
) : FormComponentValue()
