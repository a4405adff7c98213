/*
 * Finds the Android Network whose link addresses include a given local IP, using a
 * ConnectivityManager held by a lazily created shared instance. Each lookup scans every network
 * the manager reports and tests its link properties for an equal address.
 */
package com.privovio.basebusiness.unifi.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

import java.net.InetAddress
import java.net.UnknownHostException

@Suppress("DEPRECATION")
class NetworkFinder(
    private val connMgr: ConnectivityManager
) {
    companion object {
        private var instance: NetworkFinder? = null

        @JvmStatic
        fun getInstance(context: Context): NetworkFinder? {
            // The first successful instance is cached and later context arguments are ignored; if
            // the service is missing or not a ConnectivityManager, null is returned and nothing is
            // cached, so the next call tries again.
            if (instance == null) {
                instance =
                    // Without a connectivity manager there is no finder, so return null
                    context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        ?.let { it as? ConnectivityManager }?.let { NetworkFinder(it) } ?: return null
            }
            return instance
        }
    }

    fun findNetworkForIpAddress(localAddress: InetAddress): Network? {
        val networks = connMgr.allNetworks

        // Returns the first matching network in the manager's order, or null when none matches.
        return networks.firstOrNull { containsInetAddress(it, localAddress) }
    }

    @Throws(UnknownHostException::class)
    fun findNetworkForIpAddress(localAddress: String): Network? {
        // getByName parses a literal IP directly but may resolve a hostname, throwing
        // UnknownHostException when that fails.
        val localAddressBytes = InetAddress.getByName(localAddress)
        return findNetworkForIpAddress(localAddressBytes)
    }

    private fun containsInetAddress(network: Network, address: InetAddress): Boolean {
        // A network without link properties counts as not containing the address.
        val props = connMgr.getLinkProperties(network) ?: return false

        return props.linkAddresses.any { linkAddress -> linkAddress.address == address }
    }
}
