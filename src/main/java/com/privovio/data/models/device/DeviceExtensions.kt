/*
 * Maps a nullable upgrade status to one of six integer install states, checking the status flags
 * in a fixed priority order.
 */
package com.privovio.data.models.device

object DeviceExtensions {
    const val READER_DEFAULT_NAME = "Reader"

    const val INSTALLING = 0
    const val INSTALL_FAILED_NOT_TIMEOUT = 1
    const val INSTALL_FAILED_BY_TIMEOUT = 2
    const val INSTALL_AVAILABLE = 3
    const val LATEST = 4
    const val WAITING = 5

    /**
     * A null status gives LATEST. isWaiting wins over all other flags. isUpgrading then splits on
     * timedOut into INSTALLING or INSTALL_FAILED_BY_TIMEOUT. failed is checked only after that,
     * and everything else gives INSTALL_AVAILABLE. Example: isWaiting false, isUpgrading true and
     * timedOut true gives 2.
     */
    fun DeviceVersionUpgradeStatus?.getInstallState(): Int {
        if (this == null) return LATEST
        val isUpdating = this.isWaiting
        val isInstalling = this.isUpgrading
        val installFailed = this.failed
        val previousUpgradeHasNotCompletedInOneHour = this.timedOut
        return if (isUpdating) {
            WAITING
        } else if (isInstalling && !previousUpgradeHasNotCompletedInOneHour) {
            INSTALLING
        } else if (isInstalling && previousUpgradeHasNotCompletedInOneHour) {
            INSTALL_FAILED_BY_TIMEOUT
        } else if (installFailed) {
            INSTALL_FAILED_NOT_TIMEOUT
        } else {
            INSTALL_AVAILABLE
        }
    }
}
