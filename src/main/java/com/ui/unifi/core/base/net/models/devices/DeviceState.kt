package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DeviceState {
    @SerialName("setup") SETUP,
    @SerialName("ready") READY,
    @SerialName("willUpgrade") WILL_UPGRADE,
    @SerialName("upgrading") UPGRADING,
    @SerialName("unknown") UNKNOWN
}
