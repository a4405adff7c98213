/*
 * A Device that also carries a signal strength and a Bluetooth MAC address.
 */
package com.privovio.basebusiness.unifi.controller.scanner

import com.privovio.data.models.MacAddress

interface BTDevice : Device {
    val rssi: Int
    val btMacAddress: MacAddress
}
