/*
 * Answers questions about the device's current network using a ConnectivityManager fetched lazily
 * from App.instance, plus the local interface addresses. The connection-type checks read the
 * active network info. getNetworkType combines them with Wi-Fi taking priority over Ethernet and
 * mobile, and the is2G to is5G properties compare against it on every read. When the manager is
 * unavailable, every check gives false or UNKNOWN. It also converts an RSSI reading into a
 * percentage.
 */
package com.privovio.basebusiness.unifi.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.App
import java.net.Inet4Address
import java.net.NetworkInterface
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 网络工具类 NetworkUtils
 */
object NetworkUtils {

    /**
     * A signal at or above -65 dBm counts as 100 percent, and one at or below -96 dBm counts as 0.
     */
    private const val RSSI_MAX = -65
    private const val RSSI_NOISE_FLOOR = -96

    /**
     * Nullable because the system service lookup can return null; every caller falls back to false
     * when it does.
     */
    private val connectivityManager: ConnectivityManager? by lazy {
        ContextCompat.getSystemService(App.instance, ConnectivityManager::class.java)
    }

    @JvmStatic
    val is2G: Boolean
        get() = getNetworkType() == NetworkType.GSM2G

    @JvmStatic
    val is3G: Boolean
        get() = getNetworkType() == NetworkType.GSM3G

    @JvmStatic
    val is4G: Boolean
        get() = getNetworkType() == NetworkType.GSM4G

    @JvmStatic
    val is5G: Boolean
        get() = getNetworkType() == NetworkType.GSM5G

    /**
     * False when there is no manager or no active network.
     */
    @JvmStatic
    val isWifi: Boolean
        get() = connectivityManager?.run { activeNetworkInfo?.run { type == ConnectivityManager.TYPE_WIFI } }
            ?: false

    fun isEthernet(): Boolean {
        return connectivityManager?.run { activeNetworkInfo?.run { type == ConnectivityManager.TYPE_ETHERNET } }
            ?: false
    }

    /**
     * Ethernet is queried only when Wi-Fi is not active, because of short-circuit evaluation.
     */
    fun isLocalNetwork(): Boolean {
        return isWifi || isEthernet()
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean =
        connectivityManager?.run { activeNetworkInfo?.run { isConnected } } ?: false

    /**
     * Maps an RSSI value in dBm to a signal strength percentage (0-100).
     */
    @JvmStatic
    fun rssiToSignalStrength(dbm: Int): Int {
        // Clamps into the range -96 to -65. Example: -80 gives a = 16 and b = 31, so 100 * 16 / 31
        // = 51.6, which rounds to 52. An input of -50 clamps to -65 and gives 100.
        val value = min(RSSI_MAX, max(RSSI_NOISE_FLOOR, dbm))
        val a = min(max(value, RSSI_NOISE_FLOOR) - RSSI_NOISE_FLOOR, RSSI_MAX - RSSI_NOISE_FLOOR)
        val b = RSSI_MAX - RSSI_NOISE_FLOOR
        return (100.0f * a / b).roundToInt()
    }

    @JvmStatic
    fun isIPv6Only(): Boolean {
        // Collects every address of every interface, IPv4 and IPv6 alike. A null interface
        // enumeration yields an empty list.
        val ipv6Addresses = NetworkInterface.getNetworkInterfaces()
            ?.toList().orEmpty()
            .map { networkInterface: NetworkInterface ->
                networkInterface.interfaceAddresses
            }
            .flatten()
            .map { interfaceAddress -> interfaceAddress.address }

        // Loopback and link-local addresses are dropped, so only the remaining addresses decide
        // the result.
        val result = ipv6Addresses
            .filter { address -> !address.isLoopbackAddress }
            .filter { address -> !address.isLinkLocalAddress }

        // True only when at least one remaining address exists and none of them is IPv4; no
        // remaining addresses gives false.
        return when {
            result.isEmpty() -> false
            else -> result.none { address -> address is Inet4Address }
        }
    }

    fun isVpn(): Boolean {
        val cm = connectivityManager
        if (cm == null) return false

        // Checks only the active network, and gives false when there is none or its capabilities
        // are unavailable.
        val nw = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(nw) ?: return false

        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    /**
     * Order matters: Wi-Fi wins over Ethernet, and the mobile subtype is consulted only when
     * neither matches.
     */
    fun getNetworkType(): NetworkType = when {
        isWifi -> NetworkType.WIFI
        isEthernet() -> NetworkType.ETHERNET
        else -> getMobileNetworkType() ?: NetworkType.UNKNOWN
    }

    private fun getMobileNetworkType(): NetworkType? {
        return connectivityManager?.run {
            activeNetworkInfo?.run {
                // Returns null for any non-mobile type and any subtype not listed, which
                // getNetworkType turns into UNKNOWN.
                when (type) {
                    ConnectivityManager.TYPE_MOBILE -> when (subtype) {
                        TelephonyManager.NETWORK_TYPE_NR -> NetworkType.GSM5G

                        // IWLAN is grouped with LTE as 4G.
                        TelephonyManager.NETWORK_TYPE_LTE,
                        TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.GSM4G

                        TelephonyManager.NETWORK_TYPE_HSPAP,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_UMTS -> NetworkType.GSM3G

                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.GSM2G

                        else -> null
                    }
                    else -> null
                }
            }
        }
    }

    enum class NetworkType {
        UNKNOWN,
        ETHERNET,
        WIFI,
        GSM2G,
        GSM3G,
        GSM4G,
        GSM5G
    }
}
