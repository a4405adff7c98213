/*
 * Serializable request body carrying only a device id string, kept private to the class.
 */
package com.ui.unifi.core.base.net.models

import kotlinx.serialization.Serializable

@Serializable
data class ForgetDeviceBody(
    private val deviceId: String
)
