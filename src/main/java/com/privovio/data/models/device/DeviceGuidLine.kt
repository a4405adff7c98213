/*
 * Pairs a nullable name with a nullable id; either may be missing.
 */
package com.privovio.data.models.device

data class DeviceGuidLine(
    val name: String?,
    val id: String?
)
