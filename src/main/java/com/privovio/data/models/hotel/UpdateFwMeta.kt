/*
 * Wraps an optional list of firmware entries, each an UpdateFwMetaFirmware.
 */
package com.privovio.data.models.hotel

data class UpdateFwMeta(
    val firmware: List<UpdateFwMetaFirmware>? = null
)
