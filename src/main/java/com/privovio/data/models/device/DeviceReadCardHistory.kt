/*
 * Wraps one mutable device id, without data class equality or toString.
 */
package com.privovio.data.models.device

class DeviceReadCardHistory(
    var deviceId: String
)
