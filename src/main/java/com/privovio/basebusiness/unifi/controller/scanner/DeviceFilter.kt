/*
 * Named device predicates, each constant supplying its own filter implementation.
 */
package com.privovio.basebusiness.unifi.controller.scanner

enum class DeviceFilter {
    UNMANAGED_CONTROLLER {
        // True only for wired controller devices that are not managed.
        override fun filter(device: Device) = device is WiredControllerDevice && !device.isManaged
    };

    abstract fun filter(device: Device): Boolean
}
