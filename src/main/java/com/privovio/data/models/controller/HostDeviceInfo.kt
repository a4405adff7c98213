/*
 * Nullable text details of a host device, such as hostname, MAC and firmware.
 */
package com.privovio.data.models.controller

data class HostDeviceInfo (
        val device_type:String?,
        val hostname:String?,
        val mac:String?,
        val firmware_version:String?,
        val time_zone:String?,
        val release_channel:String?
)
