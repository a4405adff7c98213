package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.Serializable

@Serializable
data class Hardware(
    val shortname: String? = null,
    val name: String? = null,
    val firmwareVersion: String? = null,
    val serialno: String? = null
)
