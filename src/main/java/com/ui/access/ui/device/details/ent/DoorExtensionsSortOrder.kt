/*
 * Orders door extensions by their natural compareTo, which gives the same result as
 * DoorExtensionsComparison.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras

object DoorExtensionsSortOrder : Function2<DeviceExtensionsExtras, DeviceExtensionsExtras, Int> {
    override fun invoke(o1: DeviceExtensionsExtras, o2: DeviceExtensionsExtras): Int {
        return o1.compareTo(o2)
    }
}
