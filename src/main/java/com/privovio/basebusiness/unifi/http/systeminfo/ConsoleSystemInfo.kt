package com.privovio.basebusiness.unifi.http.systeminfo

import com.google.gson.annotations.SerializedName
import com.privovio.basebusiness.unifi.controller.Controller
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.data.models.MacAddress

data class ConsoleSystemInfo(
    @SerializedName("mac")
    private val _mac: String?,
    val name: String?,
    val hardware: Hardware?
) {

    // No-arg constructor used by Gson
    private constructor() : this(null, null, null)

    val macAddress: MacAddress? by lazy { MacAddress.fromStringOrNull(_mac) }

    /**
     * The console typed in by address and port ([baseUrl]) as a managed local console; its
     * address keeps the port, so it is reached there.
     */
    fun toWiredControllerDevice(baseUrl: String): WiredControllerDevice = WiredControllerDevice(
        platform = Controller.getPlatformByUCoreShortName(hardware?.model),
        macAddress = macAddress ?: MacAddress.EMPTY_MAC_ADDRESS,
        hostname = name.orEmpty(),
        ipAddress = baseUrl,
        firmwareVersion = null,
        supportsUniFiOs = true,
        isManaged = true,
        isDiscoveryDevice = false
    )
}
