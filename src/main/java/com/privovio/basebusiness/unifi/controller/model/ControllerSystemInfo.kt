/*
 * Converts a raw SystemInfo payload into a ControllerSystemInfo snapshot, turning missing fields
 * into defaults or nulls. The companion factory drives the conversion and calls helper extensions
 * to turn the payload's version, remote-connection state and controller list into local model
 * types. Each supported controller becomes an Application whose state comes from its install
 * state, running flag and update progress. The snapshot's accessor properties then pick the first
 * application of each kind back out of that list.
 */
package com.privovio.basebusiness.unifi.controller.model

import com.ui.unifi.core.base.net.client.http.models.SystemInfo
import com.ui.unifi.core.base.net.models.devices.DeviceState
import com.privovio.data.models.MacAddress
import com.privovio.data.models.Version
import java.util.TimeZone
import com.ui.unifi.core.base.net.models.devices.AccessController
import com.ui.unifi.core.base.net.models.devices.ControllerInstallState
import com.ui.unifi.core.base.net.models.devices.NetworkController
import com.ui.unifi.core.base.net.models.devices.UcoreController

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
     * Returns the first AccessApplication in the list, or null if there is none. toApplications
     * keeps controller order, so when there are several the earliest one wins.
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
                    // TimeZone.getTimeZone returns GMT for an unrecognised ID rather than null, so
                    // timezone is null only when the payload omits it.
                    TimeZone.getTimeZone(it)
                },
                macAddress = MacAddress.fromStringOrNull(mac),
                firmwareVersion = hardware?.firmwareVersion,
                availableOsUpdate = getOsUpdateInfo(this),
                isAboutToUpdateOs = deviceState == DeviceState.WILL_UPGRADE || deviceState == DeviceState.UPGRADING,
                applications = apps.controllers.toApplications(),
                anonymousDeviceId = anonymousDeviceId,
                directRemoteConnectionState = directRemoteConnectionState.toDirectRemoteConnectionState(),
                // Owner is identified by SSO UUID, falling back to the unique id
                ownerInfo = owner?.let {
                    val ssoUuid = it.ssoUuid ?: it.uniqueId
                    // An owner with neither an SSO UUID nor a unique id gives a null ownerInfo,
                    // the same result as having no owner.
                    return@let if (ssoUuid != null) OwnerInfo(ssoUuid = ssoUuid)
                    else null
                }
            )
        }

        // Returns update info only when the latest version is newer than the installed firmware
        private fun getOsUpdateInfo(systemInfo: SystemInfo): UpdateInfo? {
            // A missing hardware block or firmware version leaves currentVersion null, and that
            // means no update info is returned below.
            val currentVersion = systemInfo.hardware?.firmwareVersion?.let {
                Version.fromString(it)
            }
            val latestVersion = systemInfo.latestUpdate?.toVersion()

            // Equal versions also return null, so an UpdateInfo appears only when both versions
            // are known and the latest compares strictly greater than the installed one.
            if (currentVersion == null || latestVersion == null || currentVersion >= latestVersion) {
                return null
            }
            return UpdateInfo(
                currentVersion = currentVersion,
                latestVersion = latestVersion
            )
        }
    }
}

/**
 * Copies only the major, minor and patch parts of the API version into the local Version type.
 */
fun com.ui.unifi.core.base.net.client.http.models.Version.toVersion() =
    Version(versionMajor, versionMinor, versionPatch)

/**
 * Enabled takes priority over supported. An enabled state maps to Enabled whatever its supported
 * flag says. A supported but not enabled state maps to Disabled. A null state, or one with neither
 * flag set, maps to Unavailable.
 */
fun com.ui.unifi.core.base.net.client.http.models.DirectRemoteConnectionState?.toDirectRemoteConnectionState() =
    when {
        this == null -> DirectRemoteConnectionState.Unavailable
        enabled -> DirectRemoteConnectionState.Enabled
        supported -> DirectRemoteConnectionState.Disabled
        else -> DirectRemoteConnectionState.Unavailable
    }

/**
 * Maps a controller's install state to an ApplicationState. For the installing and updating
 * states, a missing updateProgress defaults to 0.
 */
private fun getApplicationState(controller: UcoreController): ApplicationState {
    val updateProgress = controller.updateProgress
    return when (controller.installState) {
        // An unknown or missing install state is reported as running and configured.
        null, ControllerInstallState.UNKNOWN -> ApplicationState.Running(true)
        ControllerInstallState.UNINSTALLED,
        ControllerInstallState.DOWNLOADED -> ApplicationState.Uninstalled

        ControllerInstallState.INSTALL_PENDING -> ApplicationState.InstallPending
        ControllerInstallState.INSTALLING -> ApplicationState.Installing(updateProgress ?: 0)
        // An installed controller that is not running but has progress below 100 is treated as
        // mid-update. For example, progress 40 gives Updating(40), while null progress or progress
        // of 100 or more gives Stopped.
        ControllerInstallState.INSTALLED -> {
            if (controller.isRunning == true) {
                // A null configured flag counts as not configured.
                ApplicationState.Running(controller.isConfigured == true)
            } else {
                if (updateProgress != null && updateProgress < 100) {
                    ApplicationState.Updating(updateProgress)
                } else {
                    ApplicationState.Stopped
                }
            }
        }

        ControllerInstallState.UPDATE_PENDING -> ApplicationState.Updating(updateProgress ?: 0)
        ControllerInstallState.UPDATING -> ApplicationState.Updating(updateProgress ?: 0)
        ControllerInstallState.UPDATE_FAILED -> ApplicationState.UpdateFailed
        ControllerInstallState.START_PENDING -> ApplicationState.Starting
        ControllerInstallState.STARTING -> ApplicationState.Starting
        ControllerInstallState.STOP_PENDING -> ApplicationState.Stopping
        ControllerInstallState.STOPPING -> ApplicationState.Stopping
        // Both uninstall states report Stopped rather than a state of their own.
        ControllerInstallState.UNINSTALL_PENDING -> ApplicationState.Stopped
        ControllerInstallState.UNINSTALLING -> ApplicationState.Stopped
    }
}

/**
 * Only AccessController and NetworkController entries produce applications, and they keep the
 * input order. Any other controller type is skipped.
 */
fun List<UcoreController>.toApplications(): List<Application> {
    val result = mutableListOf<Application>()
    forEach { controller ->
        when (controller) {
            is AccessController -> {
                result.add(
                    AccessApplication(
                        version = controller.version,
                        availableUpdateVersion = controller.updateAvailable,
                        state = getApplicationState(controller),
                        installed = controller.isInstalled ?: false,
                        configured = controller.isConfigured ?: false,
                        running = controller.isRunning ?: false
                    )
                )
            }

            is NetworkController -> {
                result.add(
                    NetworkApplication(
                        version = controller.version,
                        availableUpdateVersion = controller.updateAvailable,
                        state = getApplicationState(controller),
                        installed = controller.isInstalled ?: false,
                        configured = controller.isConfigured ?: false,
                        running = controller.isRunning ?: false
                    )
                )
            }

            else -> {}
        }
    }
    return result
}
