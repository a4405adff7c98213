/*
 * Extensions that read discovery metadata from a discovered Device. They format the semantic
 * firmware version stored in its UbiquitiFirmwareInfo extra and expose the address of its LAN
 * connection.
 */
package com.privovio.basebusiness.unifi.controller.scanner

import com.alvavia.discovery.base.model.device.Device
import com.alvavia.discovery.server.lan.model.LanConnection
import com.alvavia.discovery.server.lan.model.UbiquitiFirmwareInfo
import com.alvavia.discovery.server.lan.model.UbiquitiFirmwareInfoRaw
import java.net.InetAddress
import kotlin.text.Regex

private val accessVersionRegex = Regex("unifi-access.*v(\\d+\\.\\d+\\.\\d+).*")

/**
 * Null when the extra or its version is absent; major 1, minor 2 and patch 3 give "1.2.3".
 */
fun Device.firmwareVersion(): String? =
    getExtra(UbiquitiFirmwareInfo::class.java)?.version?.let { semver ->
        "${semver.major}.${semver.minor}.${semver.patch}"
    }

public fun Device.supportsUniFiOs(platform: String): Boolean {
    if (firmwareVersion() != null) {
        return true
    }

    getExtra(UbiquitiFirmwareInfoRaw::class.java)?.value
    return true
}

/**
 * Null when the device has no LanConnection.
 */
internal val Device.localAddress: InetAddress?
    get() = connection(LanConnection::class.java)?.address
