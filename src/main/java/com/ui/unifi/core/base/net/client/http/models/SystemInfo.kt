package com.ui.unifi.core.base.net.client.http.models

import com.ui.unifi.core.base.net.models.devices.DeviceState
import com.ui.unifi.core.base.net.models.devices.Hardware
import com.ui.unifi.core.base.net.models.devices.UcoreController
import kotlinx.serialization.Serializable

/**
 * The console's own description of itself (GET /api/system). Missing fields decode to their defaults.
 */
@Serializable
data class SystemInfo(
    val deviceId: String? = null,
    val name: String? = null,
    val mac: String? = null,
    val timezone: String? = null,
    val hardware: Hardware? = null,
    val deviceState: DeviceState? = null,
    val apps: Apps = Apps(),
    val anonymousDeviceId: String? = null,
    val directRemoteConnectionState: DirectRemoteConnectionState? = null,
    val owner: Owner? = null,
    val latestUpdate: Version? = null
) {
    @Serializable
    data class Apps(
        val controllers: List<UcoreController> = emptyList()
    )
}
