// Stands in for the discovery library's DiscoveryLib (com.alvavia.discovery.base), which the first commit lacks.
package com.alvavia.discovery.base

import android.net.ConnectivityManager
import android.os.Build

/**
 * What the discovery code reads from the system. [services] is set by whoever gives the library a
 * Context; only the interface typing in NetworkInterfaceHolder reads it.
 */
object DiscoveryLib {

    class SystemInfo(val sdkInt: Int)

    class Services(val connectivity: ConnectivityManager)

    var systemInfo: SystemInfo = SystemInfo(Build.VERSION.SDK_INT)

    lateinit var services: Services
}
