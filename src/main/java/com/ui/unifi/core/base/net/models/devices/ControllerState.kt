package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ControllerState {
    @SerialName("unknown") UNKNOWN,
    @SerialName("setup") SETUP,
    @SerialName("ready") READY,
    @SerialName("error") ERROR
}
