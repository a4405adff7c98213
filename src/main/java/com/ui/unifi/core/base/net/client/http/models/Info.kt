/*
 * Serializable device description in which every field is nullable and defaults to null, so
 * decoding accepts input that lacks any of its keys.
 */
package com.ui.unifi.core.base.net.client.http.models

import com.ui.unifi.core.base.net.models.devices.Hardware
import kotlinx.serialization.Serializable

@Serializable
class Info(
    val deviceId: String? = null,
    val hardware: Hardware? = null,
    val mac: String? = null,
    val owner: Owner? = null,
    val latestUpdate: Version? = null
)
