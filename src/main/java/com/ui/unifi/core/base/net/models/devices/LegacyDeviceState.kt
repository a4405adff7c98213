package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.Serializable

@Serializable
data class LegacyDeviceState(
    val reported: LegacyDeviceReported? = null
)
