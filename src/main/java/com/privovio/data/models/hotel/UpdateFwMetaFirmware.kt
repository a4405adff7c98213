/*
 * Describes one firmware entry; every field, even size and sha256, is a nullable string defaulting
 * to null.
 */
package com.privovio.data.models.hotel

data class UpdateFwMetaFirmware(
    val order: String? = null,
    val channel: String? = null,
    val product: String? = null,
    val version: String? = null,
    val platform: String? = null,
    val size: String? = null,
    val file: String? = null,
    val sha256: String? = null
)
