package com.ui.core.ui.sso.trusted

/**
 * Serves only as a namespace for the screen's State and DeviceData types; it holds no state
 * itself.
 */
public object UiTrustedDeviceLayout {

    /**
     * UI state of the trusted device screen. [deviceData] is null when there is no device to show.
     */
    public data class State(
        public val acceptButtonEnabled: Boolean,
        public val dismissButtonEnabled: Boolean,
        public val deviceData: DeviceData?
    )

    /**
     * Name and id of the device that can be marked as trusted.
     */
    public data class DeviceData(
        public val deviceName: String,
        public val deviceId: String
    )
}
