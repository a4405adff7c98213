package com.ui.unifi.core.base.net.models.devices

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ControllerInstallState {
    @SerialName("unknown") UNKNOWN,
    @SerialName("uninstalled") UNINSTALLED,
    @SerialName("downloaded") DOWNLOADED,
    @SerialName("installPending") INSTALL_PENDING,
    @SerialName("installing") INSTALLING,
    @SerialName("installed") INSTALLED,
    @SerialName("updatePending") UPDATE_PENDING,
    @SerialName("updating") UPDATING,
    @SerialName("updateFailed") UPDATE_FAILED,
    @SerialName("startPending") START_PENDING,
    @SerialName("starting") STARTING,
    @SerialName("stopPending") STOP_PENDING,
    @SerialName("stopping") STOPPING,
    @SerialName("uninstallPending") UNINSTALL_PENDING,
    @SerialName("uninstalling") UNINSTALLING
}
