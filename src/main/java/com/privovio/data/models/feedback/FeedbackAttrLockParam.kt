package com.privovio.data.models.feedback

/**
 * Every field is optional and defaults to null, so callers set any subset.
 */
data class FeedbackAttrLockParam(
    val hostDevice: String? = null,
    val hostDeviceName: String? = null,
    val hostDeviceFirmware: String? = null,
    val uaDeviceName: String? = null,
    val uaDeviceFirmware: String? = null,
    val unifiAccessVersion: String? = null,
    val type: String? = null
)
