/*
 * Attaches a fetched reader list to a stored door extension by returning a copy whose devices
 * field holds that list.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras

class DoorExtensionWithReaders(private val doorExtension: DeviceExtensionsExtras) : Function1<List<Device>, DeviceExtensionsExtras> {
    override fun invoke(it: List<Device>) = doorExtension.copy(devices = it)
}
