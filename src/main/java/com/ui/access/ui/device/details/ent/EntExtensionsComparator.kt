/*
 * Wraps the natural compareTo ordering of DeviceExtensionsExtras as a function object, for use
 * wherever a two-argument comparison lambda is expected.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.DeviceExtensionsExtras

internal object EntExtensionsComparator : (DeviceExtensionsExtras, DeviceExtensionsExtras) -> Int {

    override fun invoke(first: DeviceExtensionsExtras, other: DeviceExtensionsExtras): Int = first.compareTo(other)

}
