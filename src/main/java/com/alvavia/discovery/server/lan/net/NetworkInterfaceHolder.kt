/*
 * Classifies a java.net.NetworkInterface as Wi-Fi, VPN, cellular, Ethernet or unknown. Below
 * Lollipop it guesses from name prefixes; from Lollipop on it finds the ConnectivityManager
 * network whose link properties name this interface and reads its transport flags.
 */
package com.alvavia.discovery.server.lan.net

import android.annotation.SuppressLint
import android.net.NetworkCapabilities
import android.os.Build
import com.alvavia.discovery.base.DiscoveryLib
import java.net.NetworkInterface

@SuppressLint("NewApi")
fun NetworkInterface.getType(): NetworkInterfaceType {
    // The SDK level comes from DiscoveryLib.systemInfo, and the lint suppression covers the newer
    // ConnectivityManager calls in the else branch.
    return if (DiscoveryLib.systemInfo.sdkInt < Build.VERSION_CODES.LOLLIPOP) {
        // Without per-network link info, the type is guessed from the interface name
        if (name.startsWith("tun")) {
            NetworkInterfaceType.VPN
        } else if (name.startsWith("tap")) {
            NetworkInterfaceType.VPN
        } else if (name.startsWith("wlan")) {
            NetworkInterfaceType.WIFI
        } else {
            NetworkInterfaceType.UNKNOWN
        }
    } else {
        val cm = DiscoveryLib.services.connectivity
        // Only the first network with a matching interface name is used; networks without link
        // properties are skipped, and no match yields UNKNOWN.
        cm.allNetworks.find { network ->
            val linkProperties = cm.getLinkProperties(network)
            linkProperties != null && name == linkProperties.interfaceName
        }
            ?.let {
                val networkCapabilities = cm.getNetworkCapabilities(it)
                if (networkCapabilities == null) {
                    NetworkInterfaceType.UNKNOWN
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    NetworkInterfaceType.VPN
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    NetworkInterfaceType.WIFI
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    NetworkInterfaceType.CELULAR
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    NetworkInterfaceType.ETHERNET
                } else {
                    NetworkInterfaceType.UNKNOWN
                }
            } ?: NetworkInterfaceType.UNKNOWN
    }
}
