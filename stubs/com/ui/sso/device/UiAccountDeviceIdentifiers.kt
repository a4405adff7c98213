// Stand-in for the shared-account library's com.ui.sso.device.UiAccountDeviceIdentifiers (library not served): the
// device identity shared by the apps that share accounts.
package com.ui.sso.device

data class UiAccountDeviceIdentifiers(
    val id: String,
    val name: String,
    val model: String,
)
