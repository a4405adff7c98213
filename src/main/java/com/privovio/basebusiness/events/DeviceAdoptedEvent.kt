package com.privovio.basebusiness.events

/**
 * device adopted message
 */
class DeviceAdoptedEvent
