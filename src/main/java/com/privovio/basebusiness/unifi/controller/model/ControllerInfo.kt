package com.privovio.basebusiness.unifi.controller.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.Keep
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.controller.scanner.Image
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.data.models.MacAddress
import com.ui.devicecatalog.UbiquitiProduct
import com.ui.devicecatalog.product
import com.ui.product.UiProductLine
import com.privovio.basebusiness.unifi.controller.Controller as Consoles

/**
 * A console the user can open: one from the cloud account (REMOTE) or one found or typed in on
 * the local network (LOCAL). Saved as JSON in the app preferences as the selected console.
 */
@Keep
@Parcelize
data class ControllerInfo(
    val consoleType: Type = Type(),
    val connection: Connection = Connection.LOCAL,
    val state: State = State.ONLINE,
    val id: String? = null,
    val name: String? = null,
    val gateway: String? = null,
    val firmwareVersion: String? = null,
    val serialNumber: String? = null,
    val mac: String? = null,
    val ipAddress: String? = null,
    val version: String? = null,
    val accessInstalled: Boolean = false,
    val accessSetup: Boolean = false,
    val accessRunning: Boolean = false,
    val lastConnectionStateChange: Long = 0,
    val ownerId: Boolean? = null,
    val nvrToken: String? = null,
    val localIp: List<String> = emptyList(),
    val uiProduct: UbiquitiProduct? = null,
    val isRealSetup: Boolean = false,
    val hasUpdateAndInstallPermission: Boolean = true,
    val hasUpdateAndInstallPermissionRequestFinished: Boolean = false
) : Parcelable {
    /** A console without a gateway serves no WiFi or VPN for the identity credentials. */
    val isNotSupportWifiVpnServer: Boolean get() = gateway.isNullOrEmpty()

    /**
     * The console's platform (UCore short name) and its model name.
     */
    @Keep
    @Parcelize
    data class Type(val platform: String = "", val modelName: String? = null) : Parcelable {
        companion object {
            fun forModelCode(shortName: String?, modelName: String? = null): Type =
                Type(Consoles.getPlatformByUCoreShortName(shortName), modelName)
        }
    }

    enum class Connection { LOCAL, REMOTE }

    /**
     * [sortIndex] orders consoles: online ones before offline ones.
     */
    enum class State(val sortIndex: Int) {
        ONLINE(0), OFFLINE(1);

        companion object {
            fun instanceForIsConnected(isConnected: Boolean?): State =
                if (isConnected == true) ONLINE else OFFLINE
        }
    }

    /**
     * The key the connections are kept under: the cloud id, else the MAC address.
     */
    val deviceId: String
        get() = id?.takeIf { it.isNotEmpty() } ?: mac ?: ""

    val macAddress: MacAddress
        get() = MacAddress.fromStringOrEmpty(mac)

    val ip: String
        get() = ipAddress ?: ""

    /**
     * The console's token for a direct connection while signed in to the cloud.
     */
    val ncaToken: String?
        get() = nvrToken

    val ipAddresses: List<String>
        get() = localIp.ifEmpty { listOfNotNull(ipAddress?.takeIf { it.isNotEmpty() }) }

    val isLocalDevice: Boolean
        get() = connection == Connection.LOCAL

    /**
     * The signed-in user owns the console (else they were invited to it).
     */
    val owner: Boolean
        get() = ownerId == true

    /**
     * Access is installed, set up and running, so its API can be used.
     */
    val isAccessInNormalUsing: Boolean
        get() = accessInstalled && accessSetup && accessRunning

    val consoleNameAbbrev: String
        get() = Consoles.getAbbreviation(consoleType.platform)

    val consoleDrawable: Int
        get() = (Consoles.getImage(consoleType.platform) as? Image.Res)?.resource ?: 0

    /**
     * A console without an id and without a MAC address can't be told apart from others.
     */
    fun canShowToUser(): Boolean = !id.isNullOrEmpty() || !mac.isNullOrEmpty()

    /**
     * The console is a gateway, so the networks it
     * routes can be offered for managing Access.
     */
    fun isSupportGateWay(): Boolean {
        val line = (uiProduct ?: Consoles.getControllerByPlatform(consoleType.platform).product)?.product?.productLine
        return line is UiProductLine.UnifiNetwork.UDM || line is UiProductLine.UnifiNetwork.USG
    }

    companion object {
        /**
         * Online consoles before offline ones; with [selectedFirst] the selected console leads.
         */
        fun sortList(list: List<ControllerInfo>, appPreference: AppPreference, selectedFirst: Boolean): List<ControllerInfo> {
            val byState = compareBy<ControllerInfo> { it.state.sortIndex }
            return if (selectedFirst) {
                list.sortedWith(compareBy<ControllerInfo> { it.id != appPreference.getSelectedDeviceConsoleId() }.then(byState))
            } else {
                list.sortedWith(byState)
            }
        }

        /**
         * A console found on the local network; Access is taken as ready, the console tells
         * otherwise once connected.
         */
        fun of(device: WiredControllerDevice): ControllerInfo = ControllerInfo(
            consoleType = Type(device.platform),
            connection = Connection.LOCAL,
            state = State.ONLINE,
            name = device.hostname,
            firmwareVersion = device.firmwareVersion,
            mac = device.macAddress.toString(),
            ipAddress = device.ipAddress,
            accessInstalled = true,
            accessSetup = true,
            accessRunning = true,
            localIp = listOf(device.ipAddress),
            lastConnectionStateChange = device.discoveryTime
        )
    }
}
