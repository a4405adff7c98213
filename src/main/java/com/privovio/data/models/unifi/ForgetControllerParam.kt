/*
 * Pairs a request id with a device id as an immutable parameter object.
 */
package com.privovio.data.models.unifi

import androidx.annotation.Keep

@Keep
data class ForgetControllerParam(
    val requestId: String,
    val deviceId: String
)
