package com.privovio.basebusiness.events

/**
 * Show device tab
 */
class ShowDeviceTabEvent(val first: Boolean = true, val index: Int = 0, val deviceFilterType: DeviceFilterType? = null)
