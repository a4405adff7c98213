/*
 * Orders two door extensions by delegating to their own compareTo, so it can be wrapped in a
 * Comparator for sorting.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras

object DoorExtensionsComparison : Function2<DeviceExtensionsExtras, DeviceExtensionsExtras, Int> {
    override fun invoke(o1: DeviceExtensionsExtras, o2: DeviceExtensionsExtras): Int {
        return o1.compareTo(o2)
    }
}
