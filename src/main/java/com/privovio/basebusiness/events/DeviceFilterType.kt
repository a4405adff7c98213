package com.privovio.basebusiness.events

/**
 * Filter type for the device
 */
sealed class DeviceFilterType {
    /**
     * Data objects compare by type and print their names.
     */
    data object AdoptFilter: DeviceFilterType()
    data object OfflineFilter: DeviceFilterType()
}
