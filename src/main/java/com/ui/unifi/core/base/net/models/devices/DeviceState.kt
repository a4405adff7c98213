package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.Serializable

@Serializable
enum class DeviceState {
    SETUP,
    READY,
    WILL_UPGRADE,
    UPGRADING,
    UNKNOWN
}
