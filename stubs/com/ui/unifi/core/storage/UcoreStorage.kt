// Stand-in for the console SDK's com.ui.unifi.core.storage.UcoreStorage (SDK not served): the SDK's named
// values, kept in the app's Storage.
package com.ui.unifi.core.storage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class UcoreStorage(private val storage: Storage) {
    var sessionCookies: String? by key("sessionCookies")
    var uiAuthToken: String? by key("uiAuthToken")
    var pkceCodeVerifier: String? by key("pkceCodeVerifier")
    var ssoId: String? by key("ssoId")
    var ssoUsername: String? by key("ssoUsername")
    var ssoEmail: String? by key("ssoEmail")
    var deviceId: String? by key("deviceId")
    var deviceName: String? by key("deviceName")
    var deviceModel: String? by key("deviceModel")

    private fun key(name: String) = object : ReadWriteProperty<UcoreStorage, String?> {
        override fun getValue(thisRef: UcoreStorage, property: KProperty<*>) = storage.getString(name)
        override fun setValue(thisRef: UcoreStorage, property: KProperty<*>, value: String?) = storage.setString(name, value)
    }
}
