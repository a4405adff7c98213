package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The console applications, by the names the console reports in lower case.
 */
@Serializable
enum class ControllerType {
    @SerialName("access") ACCESS,
    @SerialName("apollo") APOLLO,
    @SerialName("connect") CONNECT,
    @SerialName("led") LED,
    @SerialName("network") NETWORK,
    @SerialName("protect") PROTECT,
    @SerialName("settings") SETTINGS,
    @SerialName("talk") TALK,
    @SerialName("users") USERS,
    @SerialName("unknown") UNKNOWN
}
