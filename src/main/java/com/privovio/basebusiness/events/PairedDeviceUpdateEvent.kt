package com.privovio.basebusiness.events

/**
 * device updated message
 */
class PairedDeviceUpdateEvent(val accessDeviceChanged: Boolean = false, val protectDeviceChanged: Boolean = false)
