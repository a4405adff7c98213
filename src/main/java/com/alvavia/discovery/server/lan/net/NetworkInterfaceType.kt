/*
 * Kinds of network transport that getType can assign an interface.
 */
package com.alvavia.discovery.server.lan.net

enum class NetworkInterfaceType {
    UNKNOWN,
    CELULAR,
    ETHERNET,
    WIFI,
    VPN
}
