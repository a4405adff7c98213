/*
 * Parcelable form value that carries its content as one String in values, with a String label.
 */
package com.privovio.data.models.approvals

import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiTextComponentValue(
    override val componentName: String,
    override val componentId: String?,
    override val label: String,
    val values: String
) : FormComponentValue()
