package com.privovio.basebusiness.events

/**
 * Device Discover
 */
class DeviceDiscoverEvent
