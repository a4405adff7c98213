/*
 * Orders door extensions by delegating to the natural compareTo ordering of
 * DeviceExtensionsExtras.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras

internal object DoorExtensionsComparator : (DeviceExtensionsExtras, DeviceExtensionsExtras) -> Int {

    override fun invoke(doorExtensionA: DeviceExtensionsExtras, doorExtensionB: DeviceExtensionsExtras): Int {
        return doorExtensionA.compareTo(doorExtensionB)
    }
}
