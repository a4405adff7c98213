/*
 * Wraps a single ssoId value as a parameter object.
 */
package com.privovio.data.models.unifi

data class UnPushTokenParam(
    val ssoId: String,
)
