package com.privovio.basebusiness.unifi.controller.model

import com.ui.unifi.core.base.net.client.http.models.SystemInfo
import com.ui.unifi.core.base.net.models.devices.DeviceState
import com.privovio.data.models.MacAddress
import com.privovio.data.models.Version
import java.util.TimeZone

data class ControllerSystemInfo(
    val deviceId: String?,
    val hardwareModel: String,
    val name: String,
    val timezone: TimeZone?,
    val macAddress: MacAddress?,
    val firmwareVersion: String?,
    val availableOsUpdate: UpdateInfo?,
    val isAboutToUpdateOs: Boolean,
    val applications: List<Application>,
    val anonymousDeviceId: String?,
    val directRemoteConnectionState: DirectRemoteConnectionState,
    val ownerInfo: OwnerInfo?
) {
    /**
     * Only the first matching application is used, and it is null if there is none.
     */
    val accessApplication: AccessApplication?
        get() = applications.filterIsInstance<AccessApplication>().firstOrNull()

    val networkApplication: NetworkApplication?
        get() = applications.filterIsInstance<NetworkApplication>().firstOrNull()

    companion object {
        fun of(systemInfo: SystemInfo): ControllerSystemInfo = systemInfo.run {
            return ControllerSystemInfo(
                deviceId = deviceId,
                hardwareModel = hardware?.shortname ?: "",
                name = name ?: "",
                timezone = timezone?.let {
                    // An unrecognized zone ID yields GMT rather than null.
                    TimeZone.getTimeZone(it)
                },
                macAddress = MacAddress.fromStringOrNull(mac),
                firmwareVersion = hardware?.firmwareVersion,
                availableOsUpdate = getOsUpdateInfo(this),
                isAboutToUpdateOs = deviceState == DeviceState.WILL_UPGRADE || deviceState == DeviceState.UPGRADING,
                applications = toApplications(apps.controllers),
                anonymousDeviceId = anonymousDeviceId,
                directRemoteConnectionState = toDirectRemoteConnectionState(directRemoteConnectionState),
                // Owner is identified by SSO UUID, falling back to the unique id
                ownerInfo = owner?.let {
                    val ssoUuid = it.ssoUuid ?: it.uniqueId
                    // When the owner has neither ID, ownerInfo is null.
                    return@let if (ssoUuid != null) OwnerInfo(ssoUuid = ssoUuid)
                    else null
                }
            )
        }

        // Returns update info only when the latest version is newer than the installed firmware
        private fun getOsUpdateInfo(systemInfo: SystemInfo): UpdateInfo? {
            val currentVersion = systemInfo.hardware?.firmwareVersion?.let {
                Version.fromString(it)
            }
            val latestVersion = systemInfo.latestUpdate?.let { toVersion(it) }

            // No update is reported when either version is missing or the installed one is already
            // current, e.g. installed 2.1.0 and latest 2.1.0 give null, but latest 2.2.0 gives an
            // update.
            if (currentVersion == null || latestVersion == null || currentVersion >= latestVersion) {
                return null
            }
            return UpdateInfo(
                currentVersion = currentVersion,
                updatedVersion = latestVersion
            )
        }
    }
}
