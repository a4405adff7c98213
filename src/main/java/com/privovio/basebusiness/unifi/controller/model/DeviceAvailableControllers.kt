/*
 * Pairs an optional controller list with optional available-controllers data; both are null when
 * not supplied.
 */
package com.privovio.basebusiness.unifi.controller.model

import com.ui.unifi.core.base.net.models.devices.AvailableControllers
import com.ui.unifi.core.base.net.models.devices.UcoreController

data class DeviceAvailableControllers(
    val controllers: List<UcoreController>? = null,
    var availableControllers: AvailableControllers? = null,
)
