/*
 * Common contract for devices: display title, icon, MAC address and a mutable last-discovery time.
 */
package com.privovio.basebusiness.unifi.controller.scanner

import com.privovio.data.models.MacAddress

interface Device {
    val title: Text
    val icon: Image
    val macAddress: MacAddress

    /**
     * Last discovery time.
     */
    var discoveryTime: Long
}
