/*
 * Parcelable form value that stores its number as a String in values, not as a numeric type.
 */
package com.privovio.data.models.approvals

import kotlinx.parcelize.Parcelize

@Parcelize
data class NumberComponentValue(
    override val componentName: String,
    override val componentId: String?,
    override val label: String,
    val values: String
) : FormComponentValue()
