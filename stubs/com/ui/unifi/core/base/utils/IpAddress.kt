// Stand-in for the console SDK's com.ui.unifi.core.base.utils address helpers (SDK not served).
package com.ui.unifi.core.base.utils

/** True for a dotted IPv4 address such as "192.0.2.10" (four numbers 0..255). */
fun String.isIPv4Address(): Boolean {
    val parts = split('.')
    return parts.size == 4 && parts.all { part -> part.isNotEmpty() && part.length <= 3 && part.all(Char::isDigit) && part.toInt() <= 255 }
}

/** True for an IPv4 address in the private ranges 10/8, 172.16/12 and 192.168/16. */
fun String.isPrivateIp(): Boolean {
    if (!isIPv4Address()) return false
    val (a, b) = split('.').map(String::toInt)
    return a == 10 || (a == 172 && b in 16..31) || (a == 192 && b == 168)
}
