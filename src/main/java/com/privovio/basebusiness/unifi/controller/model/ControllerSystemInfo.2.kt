package com.privovio.basebusiness.unifi.controller.model

import com.ui.unifi.core.base.net.models.devices.AccessController
import com.ui.unifi.core.base.net.models.devices.ControllerInstallState
import com.ui.unifi.core.base.net.models.devices.NetworkController
import com.ui.unifi.core.base.net.models.devices.UcoreController
import com.privovio.data.models.Version

fun com.ui.unifi.core.base.net.client.http.models.Version.toVersion() =
    Version(versionMajor, versionMinor, versionPatch)

/**
 * Checks enabled before supported, so enabled wins even when supported is false; a null receiver
 * is Unavailable.
 */
fun com.ui.unifi.core.base.net.client.http.models.DirectRemoteConnectionState?.toDirectRemoteConnectionState() =
    when {
        this == null -> DirectRemoteConnectionState.Unavailable
        enabled -> DirectRemoteConnectionState.Enabled
        supported -> DirectRemoteConnectionState.Disabled
        else -> DirectRemoteConnectionState.Unavailable
    }

private fun getApplicationState(controller: UcoreController): ApplicationState {
    val updateProgress = controller.updateProgress
    return when (controller.installState) {
        // A missing or unknown install state is shown as running and configured, not as an error.
        null, ControllerInstallState.UNKNOWN -> ApplicationState.Running(true)
        // DOWNLOADED counts as not yet installed.
        ControllerInstallState.UNINSTALLED,
        ControllerInstallState.DOWNLOADED -> ApplicationState.Uninstalled

        ControllerInstallState.INSTALL_PENDING -> ApplicationState.InstallPending
        // Missing progress is reported as 0.
        ControllerInstallState.INSTALLING -> ApplicationState.Installing(updateProgress ?: 0)
        ControllerInstallState.INSTALLED -> {
            if (controller.isRunning == true) {
                ApplicationState.Running(controller.isConfigured == true)
            } else {
                // Installed but not running with progress under 100 means an update is underway,
                // e.g. 40 gives Updating(40); null or 100 gives Stopped.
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
        // An uninstall in progress is reported as Stopped, not Uninstalled.
        ControllerInstallState.UNINSTALL_PENDING -> ApplicationState.Stopped
        ControllerInstallState.UNINSTALLING -> ApplicationState.Stopped
    }
}

/**
 * Keeps input order; controllers other than Access and Network are dropped, and null flags become
 * false.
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
        }
    }
    return result
}
