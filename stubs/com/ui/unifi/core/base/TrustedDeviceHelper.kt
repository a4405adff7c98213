// Stand-in for the console SDK's trusted-device helper (SDK not served): the headers that name this phone as a
// device the cloud account trusts, made from the device id and name kept in the SDK storage.
package com.ui.unifi.core.base

import com.ui.unifi.core.storage.UcoreStorage

class TrustedDeviceHelper(private val storage: UcoreStorage) {

    /** Header name to value; empty while no device id is stored. */
    fun getHeaders(): Map<String, String> {
        val deviceId = storage.deviceId ?: return emptyMap()
        return buildMap {
            put(HEADER_DEVICE_ID, deviceId)
            storage.deviceName?.let { put(HEADER_DEVICE_NAME, it) }
        }
    }

    companion object {
        const val HEADER_DEVICE_ID = "X-Trusted-Device-Id"
        const val HEADER_DEVICE_NAME = "X-Trusted-Device-Name"
    }
}
