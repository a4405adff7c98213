// Stand-in for the console SDK's com.ui.unifi.core.base.LocalConnectionInfo (SDK not served): where a console
// answers on the local network, as the console client names it for a direct connection.
package com.ui.unifi.core.base

data class LocalConnectionInfo(
    val host: String,
    val macAddress: String,
)
